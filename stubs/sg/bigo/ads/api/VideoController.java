// Stand-in for Bigo Ads' VideoController (sg.bigo.ads.api), which no registry here serves: a native ad's video sound.
package sg.bigo.ads.api;

public interface VideoController {
    void mute(boolean mute);

    boolean isMuted();
}
