package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.io.IOException;

/**
 * Base class for objects stored as a counted list of attributes
 */

public abstract class PersistentObject
{
    /**
     * Reads the object attributes from the data input stream
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     */
    public void readAttributes( AttributeDataInputStream ais )
        throws IOException
    {
        // One AttributeData instance is refilled for every attribute. processAttribute should copy
        // out values rather than keep the object.
        AttributeData   ad = new AttributeData();

        // How many attributes?
        int numAttributes = ais.readInt();

        // Attributes are consumed strictly in stream order. A count of zero or less reads nothing.
        for ( int i = 0; i < numAttributes; i++ )
        {
            // read the attribute
            ais.readAttribute( ad );
            // descendant method called to process the attribute
            processAttribute( ad, ais );
        }
    }

    /**
     * Writes the object attributes to the data output stream
     *
     * @param       aos     AttributeDataOutputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     */
    protected abstract void writeAttributes( AttributeDataOutputStream aos )
        throws IOException;

    /**
     * The stream is passed in as well, so an implementation can read data nested after an
     * attribute.
     */
    protected abstract void processAttribute( AttributeData ad, AttributeDataInputStream ais )
        throws IOException;
}
