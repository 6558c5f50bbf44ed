package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.io.IOException;

/**
 * Test base class that reads the parent attribute set
 */

class TestParent extends PersistentObject
{
    protected AttributeDataInputStream  stream;

    /**
     * The constructor reads exactly one counted group from the stream and leaves it positioned
     * after that group.
     */
    public TestParent( AttributeDataInputStream ais )
    {
        stream = ais;

        try
        {
            // processAttribute is overridable, so a subclass version runs here before the subclass
            // constructor body. Instance fields in that subclass are not yet initialized at that
            // point.
            readAttributes( ais );
        }
        catch ( IOException  ioe )
        {
            System.out.println( "Parent read error" + ioe );
        }
    }

    /**
     * Does nothing for the test
     *
     * @param       aos     AttributeDataOutputStream
     *
     */
    public void writeAttributes( AttributeDataOutputStream aos )
    {
    }

    /**
     * Abstract method from the parent to process a parent attribute
     *
     * @param       ad      AttributeData
     *
     * @param       ais     AttributeDataInputStream
     *
     */
    protected void processAttribute( AttributeData ad,
                                               AttributeDataInputStream ais )
    {
        // What is the name?
        String      attributeName = ad.getAttributeName();

        // Test for parent first
        if ( attributeName.equals( "ParentAttributeOne" ) )
        {
            System.out.println( "Parent: " + attributeName + "," + ad.getStringValue() );
        }
        else if ( attributeName.equals( "ParentAttributeTwo" ) )
        {
            // Other names are ignored without output.
            System.out.println( "Parent: " + attributeName + "," + ad.getStringValue() );
        }
    }
}
