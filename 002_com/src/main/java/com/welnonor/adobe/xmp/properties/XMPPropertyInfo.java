package com.welnonor.adobe.xmp.properties;

import com.welnonor.adobe.xmp.options.PropertyOptions;

/**
 * Describes a property and gives access to further details and qualifiers.
 */
public interface XMPPropertyInfo extends XMPProperty
{
    
    /**
     * @return the namespace URI of the property
     */
    public String getNamespace();
    
    /**
     * @return path of the property
     */
    public String getPath();

    /**
     * @see com.welnonor.adobe.xmp.properties.XMPProperty#getValue()
     */
    public String getValue();
    
    /** 
     * @see com.welnonor.adobe.xmp.properties.XMPProperty#getOptions()
     */
    public PropertyOptions getOptions();
}
