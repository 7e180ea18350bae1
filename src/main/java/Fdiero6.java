/**
 * The start of the exercise. The loader runs this class with its system properties, and the frame
 * shows itself.
 */
public class Fdiero6 {
	
	public static void main(String[] args){
		new NewFrame();
	}
}
