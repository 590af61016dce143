/*
 * Mutable holder pairing a title with a label; both stay null after the empty constructor until
 * their setters run.
 */
package com.tallarix;

public class TitledLabel {
    private String title;
    private String label;

    public TitledLabel() {}

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) { this.title = title; }

    public void setLabel(String label) { this.label = label; }
}
