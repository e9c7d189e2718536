/*
 * Holds proofing state as grammar and spelling strings. Both start as "dirty", and the setters
 * accept any string, including null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

public class ProofState {

    public ProofState() {

    }

    private String grammar = "dirty";
    private String spelling = "dirty";

    public String getGrammar() {
        return grammar;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }
}
