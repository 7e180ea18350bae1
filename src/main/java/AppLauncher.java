import java.io.File;

/**
 * Hands control back to the loader program that started this exercise.
 */
public class AppLauncher {
	
	/**
	 * Starts the loader (main class EnLoader) on this program's class path with the six values as
	 * the same system properties that NewFrame reads, and the app class's name as its argument.
	 * The loader's output goes to this program's own. Then this program ends.
	 */
	public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice, int fromwhereLoader, int userId) throws Exception{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder loader = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dlvl=" + level, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
				"-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + userId, "EnLoader", app.getName());
		loader.inheritIO();
		loader.start();
		System.exit(0);
	}
}
