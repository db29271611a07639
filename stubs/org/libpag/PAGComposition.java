// Stand-in for libpag's PAGComposition, which no registry here serves: no layers, only the solid
// colour and size (dp) of the placeholder that PAGFile reads, and at most one text layer's text.
package org.libpag;

public class PAGComposition {
    int color;
    int width;
    int height;
    PAGText text;
}
