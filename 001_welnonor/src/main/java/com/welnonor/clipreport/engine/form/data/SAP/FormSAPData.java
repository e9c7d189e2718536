package com.welnonor.clipreport.engine.form.data.SAP;

/**
 * One field of an SAP function parameter: its name, value type, default value and whether it is
 * returned.
 */
public class FormSAPData
{
    private String name = "";
    private int valueType = 0;
    private String defaultValue = "";
    private boolean isReturn = false;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getValueType()
    {
        return valueType;
    }

    public void setValueType(int valueType)
    {
        this.valueType = valueType;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public boolean isReturn()
    {
        return isReturn;
    }

    public void setReturn(boolean isReturn)
    {
        this.isReturn = isReturn;
    }
}
