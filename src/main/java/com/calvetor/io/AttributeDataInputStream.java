package com.calvetor.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;

/**
 * A data input stream that can also read attributes
 */

public class AttributeDataInputStream extends DataInputStream
{
    /**
     * Create the attribute input stream
     *
     * @param       in      InputStream
     *
     */
    public AttributeDataInputStream( InputStream in )
    {
        super( in );
    }

    /**
     * Read an attribute written by AttributeDataOutputStream.writeAttribute
     *
     * @param       ad      AttributeData refilled with the attribute read
     *
     * @exception   IOException
     *                  thrown if there is a I/O error, or the kind of value is unknown
     *
     */
    public void readAttribute( AttributeData ad )
        throws IOException
    {
        String      name = readUTF();
        int         kind = readByte();

        if ( kind == AttributeData.STRING )
        {
            ad.setAttribute( name, readUTF() );
        }
        else if ( kind == AttributeData.INTEGER )
        {
            ad.setAttribute( name, readInt() );
        }
        else if ( kind == AttributeData.DOUBLE )
        {
            ad.setAttribute( name, readDouble() );
        }
        else
        {
            throw new StreamCorruptedException( "Unknown attribute kind " + kind );
        }
    }
}
