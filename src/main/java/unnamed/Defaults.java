package unnamed;

public abstract class Defaults
{
    public static final int DEFAULT_VALUE;

    static
    {
        // DEFAULT_VALUE is fixed at zero once class initialization runs.
        DEFAULT_VALUE = 0;
        // Reading the shared instance makes sure its class is initialized together with this one.
        final DefaultRegistry instance = DefaultRegistry.INSTANCE;
    }
}
