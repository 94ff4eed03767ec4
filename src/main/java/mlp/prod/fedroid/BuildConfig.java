package mlp.prod.fedroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
