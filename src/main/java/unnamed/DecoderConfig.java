package unnamed;

import android.graphics.ImageDecoder;

/**
 * Each helper changes one setting on the decoder it is given.
 */
public abstract class DecoderConfig
{
    /**
     * Low RAM memory size policy.
     *
     * @param decoder the {@link ImageDecoder}
     */
    public static void applyDefaultMemoryPolicy(final ImageDecoder decoder)
    {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Hardware allocator policy.
     *
     * @param decoder the {@link ImageDecoder}
     */
    public static void useHardwareAllocator(final ImageDecoder decoder)
    {
        // Hardware bitmaps cannot be modified after decoding; a later useSoftwareAllocator call
        // overrides this.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * Software allocator policy.
     *
     * @param decoder the {@link ImageDecoder}
     */
    public static void useSoftwareAllocator(final ImageDecoder decoder)
    {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
