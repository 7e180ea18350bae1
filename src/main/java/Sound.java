import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Plays the voice clips. The callers wait for the clip's length themselves.
 */
public class Sound {
	
	/**
	 * Starts the WAV file playing and returns at once. Without the file or an audio line it does
	 * nothing and throws nothing.
	 */
	public static void play(String path){
		try{
			AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path));
			Clip clip = AudioSystem.getClip();
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP){
					clip.close();
				}
			});
			clip.open(stream);
			clip.start();
		}
		catch (Exception e){}
	}
}
