// Stand-in for libpag's PAGFile, which no registry here serves: Load reads nothing of the PAG
// format. As in libpag, it gives null when the asset is absent; a present asset gives a file with
// no text layers.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    public int numTexts() {
        return 0;
    }

    public PAGText getTextData(int index) {
        throw new IndexOutOfBoundsException("no text layer " + index);
    }

    public void replaceText(int index, PAGText text) {
        throw new IndexOutOfBoundsException("no text layer " + index);
    }
}
