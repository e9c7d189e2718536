package com.welnonor.adobe.xmp.properties;

import com.welnonor.adobe.xmp.options.AliasOptions;

/**
 * Details about an alias, part of XMPMeta-object
 */
public interface XMPAliasInfo
{

    /**
     * @return namespace URI of the alias
     */
    public String getNamespace();

    /**
     * @return prefix of the alias
     */
    public String getPrefix();

    /**
     * @return property name of the alias
     */
    public String getPropName();

    /**
     * @return the alias options
     */
    public AliasOptions getAliasForm();
}
