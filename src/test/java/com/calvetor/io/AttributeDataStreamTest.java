/*
 * Writes one attribute of each kind into an in-memory byte buffer, reads them back in the same
 * order and checks name and value, then checks that an unknown kind byte is refused. The writing
 * and reading streams share nothing but that byte array.
 */
package com.calvetor.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;

import org.junit.jupiter.api.Test;

/**
 * Attributes of each kind written and read back through the attribute streams
 */

class AttributeDataStreamTest
{
    @Test
    void eachKindComesBackWithItsName()
        throws IOException
    {
        ByteArrayOutputStream       bytes = new ByteArrayOutputStream();
        AttributeDataOutputStream   aos = new AttributeDataOutputStream( bytes );
        // One AttributeData is reused for every write and read, because each setAttribute or
        // readAttribute replaces both the name and the value.
        AttributeData               ad = new AttributeData();

        ad.setAttribute( "TEXT", "hello" );
        aos.writeAttribute( ad );
        ad.setAttribute( "COUNT", 42 );
        aos.writeAttribute( ad );
        ad.setAttribute( "RATIO", 0.25 );
        aos.writeAttribute( ad );

        // The buffer is copied only after all three writes, so the reader sees TEXT, COUNT and
        // RATIO in the order written.
        AttributeDataInputStream    ais =
                        new AttributeDataInputStream( new ByteArrayInputStream( bytes.toByteArray() ) );

        ais.readAttribute( ad );
        assertEquals( "TEXT", ad.getAttributeName() );
        assertEquals( "hello", ad.getStringValue() );

        ais.readAttribute( ad );
        assertEquals( "COUNT", ad.getAttributeName() );
        assertEquals( 42, ad.getIntegerValue() );

        ais.readAttribute( ad );
        assertEquals( "RATIO", ad.getAttributeName() );
        // 0.25 is exact in binary, so exact equality holds after writeDouble and readDouble.
        assertEquals( 0.25, ad.getDoubleValue() );
    }

    @Test
    void unknownKindIsRefused()
        throws IOException
    {
        ByteArrayOutputStream       bytes = new ByteArrayOutputStream();
        AttributeDataOutputStream   aos = new AttributeDataOutputStream( bytes );

        // Name and kind are written by hand so the stream can carry kind 9, which matches none of
        // the three kinds; no value follows because readAttribute throws before reading one.
        aos.writeUTF( "BROKEN" );
        aos.writeByte( 9 );

        AttributeDataInputStream    ais =
                        new AttributeDataInputStream( new ByteArrayInputStream( bytes.toByteArray() ) );

        assertThrows( StreamCorruptedException.class, () -> ais.readAttribute( new AttributeData() ) );
    }
}
