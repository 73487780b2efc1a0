/*
 * A size-limited bitmap cache whose eviction drops the bitmap with the most bytes. A synchronized
 * side map records each bitmap's size when the base put succeeds, and loses that entry on remove,
 * clear or eviction. Values are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LargestLimitedMemoryCache extends MemoryCache {

	private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

	public LargestLimitedMemoryCache(int maxSize) {
		super(maxSize);
	}
	
	@Override
	public void clear() {
		bitmapSizes.clear();
		super.clear();
	}

	@Override
	public Bitmap remove(String id) {
		// The bitmap is looked up before the base removes the id, because its size entry is keyed
		// by the bitmap, not by the id.
		Bitmap valueToRemove = super.get(id);
		if (valueToRemove != null) {
			bitmapSizes.remove(valueToRemove);
		}
		return super.remove(id);
	}

	/**
	 * 使用弱引用
	 */
	@Override
	protected Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}
	
	@Override
	protected int sizeOf(Bitmap value) {
		// A bitmap with 400 row bytes and 50 rows counts as 20000 bytes.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	protected Bitmap evictEntry() {
		Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
		
		Bitmap biggestBitmap = null;
		Integer biggestSize = null;
		// Iterating the entry set of a Collections.synchronizedMap needs a lock on the map itself,
		// or a concurrent put or remove could break the loop.
		synchronized (bitmapSizes) {
			for (Map.Entry<Bitmap, Integer> entry : entries) {
				if (biggestBitmap == null) {
					biggestBitmap = entry.getKey();
					biggestSize = entry.getValue();
				} else {
					Integer size = entry.getValue();
					// Strict greater-than keeps the first bitmap seen among equal sizes.
					if (size > biggestSize) {
						biggestBitmap = entry.getKey();
						biggestSize = size;
					}
				}
			}
		}
		// With no entries, biggestBitmap stays null, this remove does nothing, and null is
		// returned.
		bitmapSizes.remove(biggestBitmap);
		return biggestBitmap;
	}
	
	@Override
	public boolean put(String id, Bitmap value) {
		boolean putSuccessfully = super.put(id, value);
		if (putSuccessfully) {
			int valueSize = sizeOf(value);
			bitmapSizes.put(value, Integer.valueOf(valueSize));
		}
		return putSuccessfully;
	}
}
