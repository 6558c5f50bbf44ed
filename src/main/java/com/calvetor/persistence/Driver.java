/*
 * Writes two counted groups of string attributes to test.txt, then reads them back through
 * TestChild. Each group is a count followed by that many attributes. The TestParent constructor
 * reads the first group and the TestChild constructor then reads the second. In both reads,
 * TestChild's processAttribute handles each attribute, passing parent names up to TestParent.
 */
package com.calvetor.persistence;

import com.calvetor.io.AttributeData;
import com.calvetor.io.AttributeDataInputStream;
import com.calvetor.io.AttributeDataOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PersistentObject hierarchy test
 *
 */
public class Driver
{
    public Driver()
    {
        // dump out some attributes to a file
        try
        {
            FileOutputStream    fos = new FileOutputStream( "test.txt" );
            AttributeDataOutputStream   ados =
                                        new AttributeDataOutputStream( new BufferedOutputStream( fos ) );
            // One AttributeData is reused; each setAttribute replaces the name and value before
            // the next writeAttribute.
            AttributeData       ad = new AttributeData();

            // The count of 2 tells readAttributes how many attributes to read in the first group.
            ados.writeInt( 2 );

            ad.setAttribute( "ParentAttributeOne", "parentAttributeOne" );
            ados.writeAttribute( ad );

            ad.setAttribute( "ParentAttributeTwo", "parentAttributeTwo" );
            ados.writeAttribute( ad );

            // This group is read by TestChild, because the TestParent constructor has already read
            // the first one.
            ados.writeInt( 2 );

            ad.setAttribute( "ChildAttributeOne", "childAttributeOne" );
            ados.writeAttribute( ad );

            ad.setAttribute( "ChildAttributeTwo", "childAttributeTwo" );
            ados.writeAttribute( ad );

            // Closing flushes the BufferedOutputStream, so the whole file is on disk before it is
            // opened again.
            ados.close();
        }
        catch ( IOException ioe )
        {
            System.out.println( "Write error" + ioe );
            return;
        }

        AttributeDataInputStream    adis = null;

        // open the file for read back
        try
        {
            FileInputStream fis = new FileInputStream( "test.txt" );
            adis = new AttributeDataInputStream( new BufferedInputStream( fis ) );
        }
        catch( IOException ioe )
        {
            System.out.println( "Open error" + ioe );
            return;
        }

        // Read the attribute set
        new TestChild( adis );

        try
        {
            adis.close();
        }
        catch ( IOException ioe )
        {
            System.out.println( "Close error" + ioe );
        }
    }

    public static void main(String[] args)
    {
        new Driver();
    }
}
