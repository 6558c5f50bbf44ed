/*
 * Saves color, font and page format wrappers into an in-memory buffer and rebuilds each from an
 * input stream over those bytes, and captures what Driver prints. Some tests write the group
 * layout by hand, an int count followed by that many attributes, to pin down how missing and
 * unknown names are handled and how a subclass reads a nested object in the middle of a group.
 */
package com.calvetor.persistence;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The persistent objects saved to and read back from attribute streams
 */

class PersistenceTest
{
    /**
     * Under JUnit's default per-method lifecycle each test gets a new instance, so each starts
     * with an empty buffer.
     */
    private final ByteArrayOutputStream       bytes = new ByteArrayOutputStream();
    private final AttributeDataOutputStream   aos = new AttributeDataOutputStream( bytes );

    /**
     * Open what has been written so far for reading
     */
    private AttributeDataInputStream readBack()
    {
        // Takes a copy of the bytes written so far, so later writes through aos do not reach a
        // stream already returned.
        return new AttributeDataInputStream( new ByteArrayInputStream( bytes.toByteArray() ) );
    }

    @Test
    void driverPrintsParentThenChildAttributes()
    {
        PrintStream             out = System.out;
        ByteArrayOutputStream   printed = new ByteArrayOutputStream();

        // The original System.out is restored in finally, so a failure in Driver.main does not
        // leave later output going into the capture buffer.
        System.setOut( new PrintStream( printed, true ) );
        try
        {
            Driver.main( new String[ 0 ] );
        }
        finally
        {
            System.setOut( out );
        }

        // Splitting on \R accepts any line separator, and split drops the trailing empty string
        // left by the last newline.
        assertArrayEquals( new String[] { "Parent: ParentAttributeOne,parentAttributeOne",
                                          "Parent: ParentAttributeTwo,parentAttributeTwo",
                                          "Child: ChildAttributeOne,childAttributeOne",
                                          "Child: ChildAttributeTwo,childAttributeTwo" },
                           printed.toString().split( "\\R" ) );
    }

    @Test
    void colorComesBack()
        throws IOException
    {
        new PersistentColor( new Color( 10, 128, 250 ) ).save( aos );

        assertEquals( new Color( 10, 128, 250 ), new PersistentColor( readBack() ).getColor() );
    }

    @Test
    void colorKeepsZeroForMissingComponentsAndSkipsUnknownNames()
        throws IOException
    {
        AttributeData   ad = new AttributeData();

        // Count 2, then RED=200 and ALPHA=99. The expected Color(200, 0, 0) means absent green and
        // blue stay zero and ALPHA leaves the result unchanged.
        aos.writeInt( 2 );
        ad.setAttribute( "RED", 200 );
        aos.writeAttribute( ad );
        ad.setAttribute( "ALPHA", 99 );
        aos.writeAttribute( ad );

        assertEquals( new Color( 200, 0, 0 ), new PersistentColor( readBack() ).getColor() );
    }

    @Test
    void fontComesBack()
        throws IOException
    {
        Font    font = new Font( "Serif", Font.BOLD, 14 );

        new PersistentFont( font ).save( aos );

        assertEquals( font, new PersistentFont( readBack() ).getFont() );
    }

    @Test
    void boldAndItalicChangeOnlyTheirOwnBit()
    {
        // The font starts italic. The style goes to BOLD|ITALIC, back to ITALIC, then to PLAIN, so
        // each setter touches only its own bit.
        PersistentFont  pf = new PersistentFont( new Font( "Serif", Font.ITALIC, 12 ) );

        pf.setBold( true );
        assertEquals( Font.BOLD | Font.ITALIC, pf.getFont().getStyle() );
        pf.setBold( false );
        assertEquals( Font.ITALIC, pf.getFont().getStyle() );
        pf.setItalic( false );
        assertEquals( Font.PLAIN, pf.getFont().getStyle() );
    }

    @Test
    void pageFormatComesBack()
        throws IOException
    {
        Paper       paper = new Paper();
        PageFormat  format = new PageFormat();

        // Size, margins and LANDSCAPE all differ from a new Paper and PageFormat, so a read-back
        // value cannot pass by default.
        paper.setSize( 595, 842 );
        paper.setImageableArea( 36, 40, 500, 760 );
        format.setPaper( paper );
        format.setOrientation( PageFormat.LANDSCAPE );
        new PersistentPageFormat( format ).save( aos );

        PersistentPageFormat    read = new PersistentPageFormat( readBack() );
        // Values are checked on the Paper itself, because PageFormat's own getters swap width and
        // height in landscape.
        Paper                   p = read.getPaper();

        assertEquals( 595, p.getWidth() );
        assertEquals( 842, p.getHeight() );
        assertEquals( 36, p.getImageableX() );
        assertEquals( 40, p.getImageableY() );
        assertEquals( 500, p.getImageableWidth() );
        assertEquals( 760, p.getImageableHeight() );
        assertEquals( PageFormat.LANDSCAPE, read.getOrientation() );
    }

    /**
     * A caller's own persistent class that holds a nested color after its COLOR attribute
     */
    private static class Holder extends PersistentObject
    {
        /**
         * Records each name in the order processAttribute receives it.
         */
        List<String>    names = new ArrayList<>();
        PersistentColor nested;

        protected void writeAttributes( AttributeDataOutputStream aos )
        {
        }

        protected void processAttribute( AttributeData ad, AttributeDataInputStream ais )
            throws IOException
        {
            names.add( ad.getAttributeName() );
            if ( ad.getAttributeName().equals( "COLOR" ) )
            {
                // Building the color from ais consumes the nested bytes, so the outer loop next
                // reads AFTER from the right place.
                nested = new PersistentColor( ais );
            }
        }
    }

    @Test
    void readAttributesReadsTheCountedGroupAndNestedObjects()
        throws IOException
    {
        AttributeData   ad = new AttributeData();

        // An empty group with count 0, then a two-attribute group whose COLOR is followed directly
        // by a saved color, then the int 99 as a sentinel.
        aos.writeInt( 0 );
        aos.writeInt( 2 );
        ad.setAttribute( "COLOR", "nested" );
        aos.writeAttribute( ad );
        new PersistentColor( Color.ORANGE ).save( aos );
        ad.setAttribute( "AFTER", 7 );
        aos.writeAttribute( ad );
        aos.writeInt( 99 );

        AttributeDataInputStream    ais = readBack();
        Holder                      holder = new Holder();

        holder.readAttributes( ais );
        // A zero count gives no processAttribute calls.
        assertEquals( List.of(), holder.names );

        holder.readAttributes( ais );
        assertEquals( List.of( "COLOR", "AFTER" ), holder.names );
        assertEquals( Color.ORANGE, holder.nested.getColor() );
        // Reading 99 here shows the two calls consumed exactly their groups and the nested color.
        assertEquals( 99, ais.readInt() );
    }
}
