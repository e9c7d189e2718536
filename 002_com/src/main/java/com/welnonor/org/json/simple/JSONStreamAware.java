package com.welnonor.org.json.simple;

import java.io.IOException;
import java.io.Writer;

/**
 * Implemented by values that write their JSON form straight to a Writer.
 */
public interface JSONStreamAware {
    /**
     * write JSON string to out.
     */
    void writeJSONString(Writer out) throws IOException;
}
