package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.awt.Color;
import java.io.IOException;

/**
 * A color that can be saved to and restored from an attribute stream
 */

public class PersistentColor extends PersistentObject
{
    // Components collected while reading, and the resulting color
    private int     red;
    private int     green;
    private int     blue;
    /**
     * The red, green and blue fields are only filled while reading. After that, color is the value
     * used.
     */
    private Color   color;

    /**
     * Create the persistent color object
     *
     * @param       c       Color
     *
     */
    public PersistentColor( Color c )
    {
        // The components are not set here. save writes from this color, so it should be non-null
        // before saving.
        this.color = c;
    }

    /**
     * Create the persistent color object
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public PersistentColor( AttributeDataInputStream ais )
        throws IOException
    {
        initColor( ais );
    }

    /**
     * Initialize the color
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public void initColor( AttributeDataInputStream ais )
        throws IOException
    {
        // Zero out the colors
        red = green = blue = 0;

        // Read the attributes
        readAttributes( ais );

        // A component missing from the stream stays 0. For example, a stream holding only RED=200
        // gives (200, 0, 0). Color rejects components outside 0..255.
        color = new Color( red, green, blue );
    }

    /**
     * Get the color value
     *
     * @return  Color
     */
    public Color getColor()
    {
        return color;
    }

    /**
     * Write the color information to the output stream
     *
     * @param       aos     AttributeDataOutputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public void save( AttributeDataOutputStream aos )
        throws IOException
    {
        writeAttributes( aos );
    }

    /**
     * Write the color information to the output stream
     *
     * @param       aos     AttributeDataOutputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    protected void writeAttributes( AttributeDataOutputStream aos )
        throws IOException
    {
        AttributeData   ad = new AttributeData();
        // This count must equal the number of writeAttribute calls below, because the reader loops
        // exactly that many times.
        int             numAttributes = 3;

        aos.writeInt( numAttributes );

        // Do the red, green, and blue values
        ad.setAttribute( "RED", color.getRed() );
        aos.writeAttribute( ad );

        ad.setAttribute( "GREEN", color.getGreen() );
        aos.writeAttribute( ad );

        ad.setAttribute( "BLUE", color.getBlue() );
        aos.writeAttribute( ad );
    }

    /**
     * Abstract method from the parent to process a color attribute
     *
     * @param       ad      AttributeData
     *
     * @param       ais     AttributeDataInputStream
     *
     */
    protected void processAttribute( AttributeData ad, AttributeDataInputStream ais )
    {
        // What is the names?
        String      attributeName = ad.getAttributeName();

        // Which one?
        if ( attributeName.equals( "RED" ) )
        {
            // Names that match no branch are ignored, so extra attributes in the stream are
            // skipped.
            red = ad.getIntegerValue();
        }
        else if ( attributeName.equals( "GREEN" ) )
        {
            green = ad.getIntegerValue();
        }
        else if ( attributeName.equals( "BLUE" ) )
        {
            blue = ad.getIntegerValue();
        }
    }
}
