package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.io.IOException;

/**
 * Test subclass that reads its own attribute set after the parent's
 */

class TestChild extends TestParent
{
    public TestChild( AttributeDataInputStream ais )
    {
        // The parent constructor reads the first counted group. Because processAttribute is
        // overridden, that read already goes through this class's version.
        super (ais );

        try
        {
            // This reads the second counted group, which is the child's own.
            readAttributes( ais );
        }
        catch ( IOException  ioe )
        {
            System.out.println( "Child read error" + ioe );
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
     * Abstract method from the parent to process a child attribute
     *
     * @param       ad      AttributeData
     *
     * @param       ais     AttributeDataInputStream
     *
     */
    protected void processAttribute( AttributeData ad, AttributeDataInputStream ais )
    {
        // What is the name?
        String      attributeName = ad.getAttributeName();

        // Test for child first, else call parent
        if ( attributeName.equals( "ChildAttributeOne" ) )
        {
            System.out.println( "Child: " + attributeName + "," + ad.getStringValue() );
        }
        else if ( attributeName.equals( "ChildAttributeTwo" ) )
        {
            System.out.println( "Child: " + attributeName + "," + ad.getStringValue() );
        }
        else
        {
            // Names not handled here fall back to the parent. Either group may therefore hold
            // either kind of attribute.
            super.processAttribute( ad, ais );
        }
    }
}
