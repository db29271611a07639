// Stand-in for libpag's PAGComposition, which no registry here serves: a composition with no layers.
package org.libpag;

public class PAGComposition {
}
