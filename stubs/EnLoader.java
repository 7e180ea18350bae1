// Stand-in for the loader program of the suite, which is not in this repository: it only shows
// what it was handed back.

/**
 * Prints the app name and the six values it received, then ends.
 */
public class EnLoader {
	
	public static void main(String[] args){
		String app = (args.length > 0) ? args[0] : "";
		System.out.println("EnLoader: app=" + app
				+ " lvl=" + System.getProperty("lvl")
				+ " case=" + System.getProperty("case")
				+ " page=" + System.getProperty("page")
				+ " choice=" + System.getProperty("choice")
				+ " fromwhereLoader=" + System.getProperty("fromwhereLoader")
				+ " usr=" + System.getProperty("usr"));
	}
}
