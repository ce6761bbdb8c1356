/*
 * Creates, fills and deletes files in a temp folder under the plug-in's state location, through
 * one lazily created instance. The first getInstance call empties that folder. createFile tries
 * the folder itself and then numbered subfolders until the name is free.
 */
package lt.meltelix.signa.desktop.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.signa.desktop.Activator;

import org.apache.commons.io.IOUtils;

public class TemporaryFileManager {
	private static TemporaryFileManager instance;
	private static final File tempDirectory;
	
	static {
		// Resolved once at class load, so the plug-in activator must already be running when this
		// class is first used.
		tempDirectory = Activator.getDefault().getStateLocation().append("temp").toFile();
	}
	private TemporaryFileManager() {
		cleanUp();
	}
	
	public static TemporaryFileManager getInstance() {
		if (instance == null) {
			instance = new TemporaryFileManager();
		}
		return instance;
	}
	
	public static void cleanUp() {
		deleteRecursively(tempDirectory);
	}
	
	public File createFile() {
		return createFile("t" + System.currentTimeMillis() + ".tmp");
	}
	
	public File createFile(String name) {
		File file  = tryCreateFile(tempDirectory, name);
		if (file != null) {
			return file;
		}
		// When the name is taken, it tries subfolders named by i in hex (temp/0/name, temp/1/name,
		// ... temp/a/name), creating each one as needed.
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			file = tryCreateFile(new File(tempDirectory, Integer.toHexString(i)), name);
			if (file != null) {
				return file;
			}
		}
		throw new RuntimeException("Unable to create temporary file");
	}
	
	public File createReadOnlyFile(String name, InputStream contents) throws IOException {
		File file = createFile(name);
		try {
			FileOutputStream output = new FileOutputStream(file);
			IOUtils.copy(contents, output);
			output.close();
			// setWritable(false, false) removes write permission for all users, not only the
			// owner; the caller's stream is closed below even when copying fails.
			file.setWritable(false, false);
		} finally {
			contents.close();
		}
		return file;
		
	}
	
	public void deleteFile(File file) {
		file.delete();
	}
	
	private static File tryCreateFile(File directory, String name) {
		if (!directory.exists()) {
			if (!directory.mkdirs()) {
				throw new RuntimeException("Unable to create temporary directory");
			}
		}
		File file = new File(directory, name);
		try {
			if (file.createNewFile()) {
				return file;
			} 
		} catch (IOException e) {
			return null;
		}
		return null;
	}

	/**
	 * Removes only the contents and keeps the directory itself; each subdirectory is emptied
	 * before its own delete, because deleting a non-empty directory fails.
	 */
	private static boolean deleteRecursively(File directory) {
		boolean result = true;
		File[] children = directory.listFiles();
		if (children != null) {
			for (File child: children) {
				if (child.isDirectory()) {
					result &= deleteRecursively(child);
				}
				result &= child.delete();
			}
		}
		return result;
	}
	
}
