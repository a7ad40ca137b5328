package ixlevo.shuttlePI;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
