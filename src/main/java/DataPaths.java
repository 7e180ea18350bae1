import java.io.File;

/**
 * Where the exercise keeps its data: paths are relative to the working directory.
 */
public class DataPaths {
	
	/**
	 * Returns the file at that path with its parent folders created, because Formatter does not
	 * create them.
	 */
	public static File getDataFile(String path){
		File f = new File(path);
		File parent = f.getParentFile();
		if (parent != null){
			parent.mkdirs();
		}
		return f;
	}
}
