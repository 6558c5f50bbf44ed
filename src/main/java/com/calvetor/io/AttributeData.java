package com.calvetor.io;

/**
 * One named attribute holding a string, integer or double value
 */

public class AttributeData
{
    // The kinds of value, as written to the stream before the value
    static final int    STRING = 0;
    static final int    INTEGER = 1;
    static final int    DOUBLE = 2;

    private String  name;
    private Object  value;

    /**
     * Set the attribute to a string value
     *
     * @param       name        String
     *
     * @param       value       String
     *
     */
    public void setAttribute( String name, String value )
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Set the attribute to an integer value
     *
     * @param       name        String
     *
     * @param       value       int
     *
     */
    public void setAttribute( String name, int value )
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Set the attribute to a double value
     *
     * @param       name        String
     *
     * @param       value       double
     *
     */
    public void setAttribute( String name, double value )
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Get the attribute name
     *
     * @return  String
     */
    public String getAttributeName()
    {
        return name;
    }

    /**
     * Get the string value
     *
     * @return  String
     */
    public String getStringValue()
    {
        return (String) value;
    }

    /**
     * Get the integer value
     *
     * @return  int
     */
    public int getIntegerValue()
    {
        return (Integer) value;
    }

    /**
     * Get the double value
     *
     * @return  double
     */
    public double getDoubleValue()
    {
        return (Double) value;
    }

    /**
     * Get the value, whatever its kind
     *
     * @return  Object
     */
    Object getValue()
    {
        return value;
    }
}
