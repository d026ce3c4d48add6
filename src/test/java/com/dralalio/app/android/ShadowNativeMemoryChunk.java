package com.dralalio.app.android;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Fresco's native memory chunks under Robolectric: the JVM host has no libimagepipeline.so,
 * so the chunks' native memory is Java byte arrays here, each at an address of its own that the chunk adds its
 * offsets to, as it does to a native pointer. Registered for every test in robolectric.properties.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk")
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> memory = new TreeMap<>();

    private static long next = 1;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        memory.put(address, new byte[size]);
        next += size + 1;
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        memory.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] bytes, int offset, int count) {
        Map.Entry<Long, byte[]> block = block(address);
        System.arraycopy(block.getValue(), (int) (address - block.getKey()), bytes, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] bytes, int offset, int count) {
        Map.Entry<Long, byte[]> block = block(address);
        System.arraycopy(bytes, offset, block.getValue(), (int) (address - block.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = block(from);
        Map.Entry<Long, byte[]> target = block(to);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(),
                (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = block(address);
        return block.getValue()[(int) (address - block.getKey())];
    }

    private static synchronized Map.Entry<Long, byte[]> block(long address) {
        return memory.floorEntry(address);
    }
}
