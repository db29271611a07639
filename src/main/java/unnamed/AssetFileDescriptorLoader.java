/*
 * A Glide fetcher that opens an asset as an AssetFileDescriptor. AssetPathFetcher holds the
 * manager and path and calls loadResource, which opens the descriptor with openFd. close passes
 * the descriptor to closeDescriptor, which releases it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetPathFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    /**
     * Reports the fetched data type, so Glide matches this fetcher to AssetFileDescriptor loads.
     */
    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public AssetFileDescriptor loadResource(AssetManager assetManager, String path)
            throws IOException {
        return assetManager.openFd(path);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
        closeDescriptor((AssetFileDescriptor) data);
    }

    public void closeDescriptor(AssetFileDescriptor data) throws IOException {
        data.close();
    }
}
