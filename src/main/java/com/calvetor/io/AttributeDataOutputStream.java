package com.calvetor.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A data output stream that can also write attributes
 */

public class AttributeDataOutputStream extends DataOutputStream
{
    /**
     * Create the attribute output stream
     *
     * @param       out     OutputStream
     *
     */
    public AttributeDataOutputStream( OutputStream out )
    {
        super( out );
    }

    /**
     * Write an attribute as its name, the kind of its value, and the value
     *
     * @param       ad      AttributeData
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public void writeAttribute( AttributeData ad )
        throws IOException
    {
        Object      value = ad.getValue();

        writeUTF( ad.getAttributeName() );

        if ( value instanceof String )
        {
            writeByte( AttributeData.STRING );
            writeUTF( (String) value );
        }
        else if ( value instanceof Integer )
        {
            writeByte( AttributeData.INTEGER );
            writeInt( (Integer) value );
        }
        else
        {
            writeByte( AttributeData.DOUBLE );
            writeDouble( (Double) value );
        }
    }
}
