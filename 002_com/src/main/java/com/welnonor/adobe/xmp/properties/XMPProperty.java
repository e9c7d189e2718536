package com.welnonor.adobe.xmp.properties;

import com.welnonor.adobe.xmp.options.PropertyOptions;

/**
 * Basic interface of a property object of an XMP-meta-object.
 */
public interface XMPProperty
{
    /**
     * @return the property value
     */
    public String getValue();
    
    /**
     * get the special options
     */
    public PropertyOptions getOptions();
    
    /**
     * get the language
     */
    public String getLanguage();
}
