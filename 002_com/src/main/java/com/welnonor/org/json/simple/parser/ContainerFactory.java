package com.welnonor.org.json.simple.parser;

import java.util.List;
import java.util.Map;

/**
 * Supplies the containers a parser fills for JSON objects and arrays; null from either method
 * means the default type is used.
 */
public interface ContainerFactory{
    /**
     * @return A Map instance to store JSON object, or null if you want to use
     *         org.json.simple.JSONObject.
     */
    Map createObjectContainer();
    
    /**
     * @return A List instance to store JSON array, or null if you want to use
     *         org.json.simple.JSONArray.
     */
    List creatArrayContainer();
}
