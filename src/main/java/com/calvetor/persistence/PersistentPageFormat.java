package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.IOException;

/**
 * A page format that can be saved to and restored from an attribute stream
 */

public class PersistentPageFormat extends PersistentObject
{
    // The format and the paper worked on while reading and writing
    private PageFormat  format;
    private Paper       paper;

    /**
     * Create the persistent format object
     *
     * @param       pf       format
     *
     */
    public PersistentPageFormat( PageFormat pf )
    {
        // paper stays null here. writeAttributes fetches it from format before use.
        format = pf;
    }

    /**
     * Create the persistent format object
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public PersistentPageFormat( AttributeDataInputStream ais )
        throws IOException
    {
        initFormat( ais );
    }

    /**
     * Initialize the format
     *
     * @param       ais     AttributeDataInputStream
     *
     * @exception   IOException
     *                  thrown if there is a I/O error
     *
     */
    public void initFormat( AttributeDataInputStream ais )
        throws IOException
    {
        // Default
        format = new PageFormat();
        // getPaper returns a copy, and the attributes edit that copy. The format.setPaper call
        // after reading is what applies the edits.
        paper = format.getPaper();

        // Read the attributes
        readAttributes( ais );

        // set the paper to the format
        format.setPaper( paper );
    }

    /**
     * Set the page format
     *
     * @param       format      PageFormat
     */
    public void setPageFormat( PageFormat format )
    {
        this.format = format;
    }

    /**
     * Get the format
     *
     * @return  format
     */
    public PageFormat getPageFormat()
    {
        return format;
    }

    /**
     * Get the height
     *
     * @return  double
     */
    public double getHeight()
    {
        // This height follows the orientation. PAGE_HEIGHT in writeAttributes is the unrotated
        // paper height.
        return format.getHeight();
    }

    /**
     * Get the imageable height
     *
     * @return  double
     */
    public double getImageableHeight()
    {
        return format.getImageableHeight();
    }

    /**
     * Get the imageable width
     *
     * @return  double
     */
    public double getImageableWidth()
    {
        return format.getImageableWidth();
    }

    /**
     * Get the imageable x
     *
     * @return  double
     */
    public double getImageableX()
    {
        return format.getImageableX();
    }

    /**
     * Get the imageable y
     *
     * @return  double
     */
    public double getImageableY()
    {
        return format.getImageableY();
    }

    /**
     * Get the orientation
     *
     * @return  int
     */
    public int getOrientation()
    {
        return format.getOrientation();
    }

    /**
     * Get the paper
     *
     * @return  Paper
     */
    public Paper getPaper()
    {
        // The returned paper is a copy. Changes take effect only through setPaper.
        return format.getPaper();
    }

    /**
     * Get the width
     *
     * @return  double
     */
    public double getWidth()
    {
        return format.getWidth();
    }

    /**
     * Set the orientation
     *
     * @param       orientation     int
     */
    public void setOrientation( int orientation )
    {
        // setOrientation accepts only the PageFormat orientation constants.
        format.setOrientation( orientation );
    }

    /**
     * Set the paper
     *
     * @param       p       Paper
     */
    public void setPaper( Paper p )
    {
        format.setPaper( p );
    }

    /**
     * Write the format information to the output stream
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
     * Write the format information to the output stream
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
        // This count must equal the seven attributes written below.
        int             numAttributes = 7;

        aos.writeInt( numAttributes );

        // This refreshes the paper from the current format, so the written values track any later
        // setPaper or setPageFormat.
        paper = format.getPaper();

        // Do the page height
        ad.setAttribute( "PAGE_HEIGHT", paper.getHeight() );
        aos.writeAttribute( ad );

        // Do the page width
        ad.setAttribute( "PAGE_WIDTH", paper.getWidth() );
        aos.writeAttribute( ad );

        // Do the imageable height
        ad.setAttribute( "IMAGEABLE_HEIGHT", paper.getImageableHeight() );
        aos.writeAttribute( ad );

        // Do the imageable width
        ad.setAttribute( "IMAGEABLE_WIDTH", paper.getImageableWidth() );
        aos.writeAttribute( ad );

        // Do the imageable x
        ad.setAttribute( "IMAGEABLE_X", paper.getImageableX() );
        aos.writeAttribute( ad );

        // Do the imageable y
        ad.setAttribute( "IMAGEABLE_Y", paper.getImageableY() );
        aos.writeAttribute( ad );

        // Do the orientation
        ad.setAttribute( "ORIENTATION", format.getOrientation() );
        aos.writeAttribute( ad );
    }

    /**
     * Abstract method from the parent to process a format attribute
     *
     * @param       ad      AttributeData
     *
     * @param       ais     AttributeDataInputStream
     *
     */
    protected void processAttribute( AttributeData ad,
                                     AttributeDataInputStream ais )
    {
        // What is the names?
        String      attributeName = ad.getAttributeName();

        // Which one?
        if ( attributeName.equals( "PAGE_HEIGHT" ) )
        {
            // Each size attribute replaces one dimension and keeps the other. PAGE_HEIGHT and
            // PAGE_WIDTH can therefore arrive in either order.
            paper.setSize( paper.getWidth(), ad.getDoubleValue() );
        }
        else if ( attributeName.equals( "PAGE_WIDTH" ) )
        {
            paper.setSize( ad.getDoubleValue(), paper.getHeight() );
        }
        else if ( attributeName.equals( "IMAGEABLE_HEIGHT" ) )
        {
            // Each imageable attribute changes one of the four values and keeps the rest. Values
            // absent from the stream keep the PageFormat defaults.
            paper.setImageableArea( paper.getImageableX(),
                                    paper.getImageableY(),
                                    paper.getImageableWidth(),
                                    ad.getDoubleValue() );
        }
        else if ( attributeName.equals( "IMAGEABLE_WIDTH" ) )
        {
            paper.setImageableArea( paper.getImageableX(),
                                    paper.getImageableY(),
                                    ad.getDoubleValue(),
                                    paper.getImageableHeight() );
        }
        else if ( attributeName.equals( "IMAGEABLE_X" ) )
        {
            paper.setImageableArea( ad.getDoubleValue(),
                                    paper.getImageableY(),
                                    paper.getImageableWidth(),
                                    paper.getImageableHeight() );
        }
        else if ( attributeName.equals( "IMAGEABLE_Y" ) )
        {
            paper.setImageableArea( paper.getImageableX(),
                                    ad.getDoubleValue(),
                                    paper.getImageableWidth(),
                                    paper.getImageableHeight() );
        }
        else if ( attributeName.equals( "ORIENTATION" ) )
        {
            // Orientation goes on the format, not the paper, so the later setPaper in initFormat
            // does not reset it.
            format.setOrientation( ad.getIntegerValue() );
        }
    }
}
