package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.awt.Font;
import java.io.IOException;

/**
 * A font that can be saved to and restored from an attribute stream
 */

public class PersistentFont extends PersistentObject
{
    // Values collected while reading, and the resulting font
    private String   name;
    private int      style;
    private int      size;
    private Font    font;

    /**
     * Create the persistent font object
     *
     * @param       f       Font
     *
     */
    public PersistentFont( Font f )
    {
        // This constructor leaves name, style and size unset. save writes from the font instead.
        font = f;
    }

    /**
     * Create the persistent font object
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public PersistentFont( AttributeDataInputStream ais )
        throws IOException
    {
        initFont( ais );
    }

    /**
     * Initialize the font
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public void initFont( AttributeDataInputStream ais )
        throws IOException
    {
        readAttributes( ais );

        // Unlike PersistentColor, nothing is reset first. A missing STYLE or SIZE leaves 0, and a
        // missing NAME leaves null.
        font = new Font( name, style, size );
    }

    /**
     * Get the font
     *
     * @return  Font
     */
    public Font getFont()
    {
        return font;
    }

    /**
     * Write the font information to the output stream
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
     * Get the font family
     *
     * @return  String
     */
    public String getFamily()
    {
        return font.getFamily();
    }

    /**
     * Get the font size
     *
     * @return  int
     */
    public int getSize()
    {
        return font.getSize();
    }

    /**
     * Is the font bold
     *
     * @param       i       not used
     *
     * @return  boolean
     */
    public boolean isBold( int i )
    {
        return font.isBold();
    }

    /**
     * Is the font italic
     *
     * @param       i       not used
     *
     * @return  boolean
     */
    public boolean isItalic( int i )
    {
        return font.isItalic();
    }


    /**
     * Set the bold feature
     *
     * @param   b   boolean
     */
    public void setBold( boolean b )
    {
        // Get the current style
        int     style = font.getStyle();

        // Need to add or subtract bold
        if ( b == true )
        {
            // OR sets only the BOLD bit and keeps ITALIC. For example, ITALIC (2) | BOLD (1) = 3.
            style = style | Font.BOLD;
        }
        else
        {
            // This clears only BOLD. For example, 3 & ~1 = 2, which leaves ITALIC.
            style = style & ~Font.BOLD;
        }

        // The style is an int, so this picks the style overload of deriveFont rather than the
        // float size one. Font is immutable, so the field is replaced.
        font = font.deriveFont( style );
    }

    /**
     * Set the italic feature
     *
     * @param   i   boolean
     */
    public void setItalic( boolean i )
    {
        // Get the current style
        int     style = font.getStyle();

        if ( i == true )
        {
            style = style | Font.ITALIC;
        }
        else
        {
            style = style & ~Font.ITALIC;
        }

        font = font.deriveFont( style );
    }

    /**
     * Write the font information to the output stream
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
        // This count must equal the number of attributes written below.
        int             numAttributes = 3;

        aos.writeInt( numAttributes );

        // Do the name value
        ad.setAttribute( "NAME", font.getName() );
        // NAME is read back through the Font constructor in initFont.
        aos.writeAttribute( ad );

        // Do the style value
        ad.setAttribute( "STYLE", font.getStyle() );
        aos.writeAttribute( ad );

        // Do the size value
        ad.setAttribute( "SIZE", font.getSize() );
        aos.writeAttribute( ad );
    }

    /**
     * Abstract method from the parent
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
        if ( attributeName.equals( "NAME" ) )
        {
            name = ad.getStringValue();
        }
        else if ( attributeName.equals( "STYLE" ) )
        {
            style = ad.getIntegerValue();
        }
        else if ( attributeName.equals( "SIZE" ) )
        {
            size = ad.getIntegerValue();
        }
    }
}
