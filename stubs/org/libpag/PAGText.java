// Stand-in for libpag's PAGText, which no registry here serves: the text of a text layer.
package org.libpag;

public class PAGText {
    public String text = "";
}
