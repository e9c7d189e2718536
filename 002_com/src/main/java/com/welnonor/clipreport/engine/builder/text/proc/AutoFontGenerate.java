/*
 * Both the no-argument constructor and generate have empty bodies.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

public class AutoFontGenerate {

    public AutoFontGenerate()
    {

    }

    public void generate(){
    }
}
