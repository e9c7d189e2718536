/*
 * Builds a RexObject for an id; ObjectFactory reads null as not handled.
 */
package com.welnonor.clipreport.base14;

public interface IObjectFactory {
    RexObject create(int objectID);
}
