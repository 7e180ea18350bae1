/*
 * Tests the division exercise's frame from outside, through its public fields and real Swing
 * clicks, in three groups: the menu, answering a problem, and the help walkthroughs. Each test
 * calls start, which sets the system properties the frame is built from, then drives it with
 * click, type and solve and polls its state with waitFor, because checks and spoken clips run on
 * other threads. Results are read back from the per-user history file, whose lines hold
 * "tries,successes" per divisor and case. The frame and that file are cleared after every test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Drives the real NewFrame as a user does, under Xvfb: clicks on its buttons and labels, and
 * bounded waits for its worker threads. Each test has its own user id and history file.
 */
class NewFrameTest {

	/**
	 * Static, so every test in one run takes the next id (9100, 9101, ...) and never reads another
	 * test's history file.
	 */
	static int nextUser = 9100;

	/**
	 * Set by start, or directly by a test that needs the id before any frame exists.
	 */
	int usr;
	NewFrame frame;

	@AfterEach
	void closeFrame() throws Exception {
		// Null when a test never built a frame, as the loader hand-back test does.
		if (frame != null) {
			// Disposed on the event thread and waited for, so the frame is gone before its history
			// file is deleted.
			SwingUtilities.invokeAndWait(frame::dispose);
		}
		// The test may have written nothing, so a missing file is not an error.
		Files.deleteIfExists(historyFile());
	}

	Path historyFile() {
		// Relative to the working directory; user 9100 reads Files/FData6/history9100.txt.
		return Path.of("Files/FData6/history" + usr + ".txt");
	}

	/** Starts the exercise as the loader does, with the spoken prompt on or off. */
	NewFrame start(int fromwhereLoader, boolean withPrompt) throws Exception {
		// All six properties are set before the constructor, as the loader passes them on the
		// command line; fromwhereLoader 4 or 7 keeps the frame on its menu.
		usr = nextUser++;
		System.setProperty("lvl", "0");
		System.setProperty("case", "0");
		System.setProperty("page", "0");
		System.setProperty("choice", "0");
		System.setProperty("fromwhereLoader", Integer.toString(fromwhereLoader));
		System.setProperty("usr", Integer.toString(usr));
		frame = new NewFrame();
		// A click on the second circle turns the spoken prompt off;
		// spokenPromptLocksTheFirstProblemOnlyWhenOn shows that with it on the keypad stays
		// locked.
		if (!withPrompt) {
			click(frame.circle2Label);
		}
		return frame;
	}

	static void click(AbstractButton b) throws Exception {
		// A zero press time makes the click immediate, and invokeAndWait returns only after the
		// action listeners have run.
		SwingUtilities.invokeAndWait(() -> b.doClick(0));
	}

	/**
	 * Labels have no doClick, so a one-click MOUSE_CLICKED event at (1,1) is handed straight to
	 * each mouse listener on the event thread; pressed and released handlers never run.
	 */
	static void click(JLabel label) throws Exception {
		MouseEvent e = new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
		SwingUtilities.invokeAndWait(() -> {
			for (MouseListener l : label.getMouseListeners()) {
				l.mouseClicked(e);
			}
		});
	}

	static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// The condition runs on the test thread every 20 ms and is checked before the deadline, so
		// it may still pass on the last poll.
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting until " + what);
			Thread.sleep(20);
		}
	}

	static boolean onScreen(Component c) {
		// A component counts as visible only when it is showing, not at a negative x, and with a
		// non-zero size; the tests treat a zero width as hidden.
		return c.isShowing() && c.getX() >= 0 && c.getWidth() > 0 && c.getHeight() > 0;
	}

	/** Play, then wait until the problem is drawn and the keypad is unlocked. */
	void play() throws Exception {
		click(frame.playb);
		// button[10] is enter, the key type presses after the digits.
		waitFor("the keypad is unlocked", 5000, () -> frame.button[10].isEnabled() && frame.teacher1b.isEnabled());
	}

	int dividend() {
		return Integer.parseInt(frame.textnum1OfOpLabel.getText());
	}

	int divisor() {
		return Integer.parseInt(frame.textnum2OfOpLabel.getText());
	}

	/** Digits on the keypad. */
	void digits(int number) throws Exception {
		for (char c : Integer.toString(number).toCharArray()) {
			// c - '0' turns each character into its key index: 47 presses button[4], then
			// button[7].
			click(frame.button[c - '0']);
		}
	}

	/** Digits on the keypad, then enter. */
	void type(int number) throws Exception {
		digits(number);
		click(frame.button[10]);
	}

	/** After a right quotient: the remainder field is active and the check (NewFrame.ending) has ended. */
	void waitForTheQuotientsCheck() throws InterruptedException {
		// Both checks are needed: besides the green icon, no thread may still be inside
		// NewFrame$ending, found by scanning every thread's stack, or a click on the remainder
		// field could overlap the quotient's check.
		waitFor("the remainder field is active", 3000, () -> frame.remainderOfOpLabel.getIcon() == frame.numberGIcon
				&& Thread.getAllStackTraces().values().stream()
						.noneMatch(frames -> Arrays.stream(frames).anyMatch(f -> f.getClassName().equals("NewFrame$ending"))));
	}

	/** The quotient, then a click on the remainder field and the remainder; waits for play. */
	void solve() throws Exception {
		// For 47 and 5 this types 9 as the quotient and 2 as the remainder.
		int n = dividend(), d = divisor();
		type(n / d);
		waitForTheQuotientsCheck();
		click(frame.remainderOfOpLabel);
		type(n % d);
		waitFor("play is enabled again", 5000, () -> frame.playb.isEnabled());
	}

	/** The history file's line for a slot (divisor - 1, plus 8 in the two-digit case). */
	String historyLine(int slot) throws Exception {
		List<String> lines = Files.readAllLines(historyFile());
		// Slots count from 1; a file still too short gives "", and a missing file throws.
		return lines.size() >= slot ? lines.get(slot - 1) : "";
	}

	void waitForHistoryLine(int slot, String expected) throws Exception {
		// Any exception, such as the file not existing yet, counts as "not yet" until the timeout.
		waitFor("history slot " + slot + " is " + expected, 3000, () -> {
			try {
				return historyLine(slot).equals(expected);
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Nested
	class Menu {

		@Test
		void startShowsTheMenu() throws Exception {
			start(4, false);
			assertEquals("DIVISION OF NUMBERS BY 2-9 WITH REMAINDER", frame.lineofTittleLabel[1].getText());
			for (Component c : Arrays.asList(frame.TittleLabel, frame.acceptLabel1, frame.acceptLabel2, frame.historyb,
					frame.newhistoryb, frame.playb, frame.exitb, frame.circle1Label, frame.circle2Label)) {
				assertTrue(onScreen(c), c.toString());
			}
			assertTrue(frame.playb.isEnabled());
			assertFalse(onScreen(frame.button[0]));
		}

		@Test
		void anyOtherStartHandsTheSixValuesBackToTheLoader() throws Exception {
			// No frame is built here, but closeFrame still needs an id for the history file it
			// deletes.
			usr = nextUser++;
			File stubs = new File("target/stubs");
			stubs.mkdirs();
			// Compiles the printing loader into target/stubs; a result of 0 means it compiled.
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", stubs.getPath(), "stubs/EnLoader.java"));
			String java = System.getProperty("java.home") + "/bin/java";
			// With fromwhereLoader 0 the exercise hands back at once; the loader it starts
			// inherits this process's output, which redirectErrorStream merges into one stream to
			// read.
			Process p = new ProcessBuilder(java, "-cp", "target/classes" + File.pathSeparator + "target/stubs",
					"-Dlvl=3", "-Dcase=2", "-Dpage=5", "-Dchoice=1", "-DfromwhereLoader=0", "-Dusr=" + usr, "Fdiero6")
					.redirectErrorStream(true).start();
			assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program ended");
			// Exit value 0 comes from the System.exit(0) after the loader is started.
			assertEquals(0, p.exitValue());
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// contains rather than equals, because the printed line starts with the loader's own
			// prefix.
			assertTrue(out.contains("app=Fdiero6 lvl=3 case=2 page=5 choice=1 fromwhereLoader=0 usr=" + usr), out);
		}

		@Test
		void theChosenCaseSetsTheQuotientsDigits() throws Exception {
			start(7, false);
			// The second choice asks for a two-digit quotient, which the assertion below bounds as
			// 10 to 98.
			click(frame.acceptLabel2);
			play();
			int d = divisor(), q = dividend() / d;
			assertTrue(q >= 10 && q <= 98, "quotient " + q);
			solve();
			// the two-digit case keeps its counts 8 lines further on
			assertEquals("1,1", historyLine(8 + d - 1));
			click(frame.homeb);
			// Back on the menu the first choice brings one-digit quotients, 1 to 9.
			click(frame.acceptLabel1);
			play();
			q = dividend() / divisor();
			assertTrue(q >= 1 && q <= 9, "quotient " + q);
		}

		@Test
		void spokenPromptLocksTheFirstProblemOnlyWhenOn() throws Exception {
			start(7, false);
			click(frame.playb);
			waitFor("the keypad is unlocked", 3000, () -> frame.button[10].isEnabled());
			// Disposes and deletes the history so the second start gets a fresh user.
			closeFrame();

			start(7, false);
			click(frame.circle1Label);
			click(frame.playb);
			// A fixed wait: with the prompt on, the keypad must still be locked two seconds after
			// play.
			Thread.sleep(2000);
			assertFalse(frame.button[0].isEnabled());
		}

		@Test
		void historyShowsTheSuccessOnItsDivisorsRow() throws Exception {
			start(7, false);
			play();
			int d = divisor();
			solve();
			click(frame.homeb);
			click(frame.historyb);
			// One right answer shows as successes over tries, "1 / 1 ", on row d - 1.
			assertEquals("1 / 1 ", frame.numsuccessLabel[d - 1].getText());
			assertTrue(onScreen(frame.numsuccessLabel[d - 1]));
		}

		@Test
		void clearHistoryShowsZeroOnEveryRow() throws Exception {
			// Not incremented, so start then takes this same id and reads the file written below.
			usr = nextUser;
			Files.createDirectories(historyFile().getParent());
			// Sixteen lines cover divisors 2 to 9 for each of the two cases; "3,2" is 3 tries, 2
			// successes.
			Files.write(historyFile(), Collections.nCopies(16, "3,2"));
			start(7, false);
			click(frame.historyb);
			// Row 1 is divisor 2; "3,2" is shown as "2 / 3 ".
			assertEquals("2 / 3 ", frame.numsuccessLabel[1].getText());
			click(frame.newhistoryb);
			click(frame.historyb);
			// Rows 1 to 8 are divisors 2 to 9.
			for (int k = 1; k < 9; k++) {
				assertEquals("0 / 0 ", frame.numsuccessLabel[k].getText());
			}
		}

		@Test
		void homeAfterAProblemShowsTheMenu() throws Exception {
			start(7, false);
			play();
			solve();
			click(frame.homeb);
			assertTrue(onScreen(frame.acceptLabel1));
			assertTrue(onScreen(frame.historyb));
			assertTrue(frame.playb.isEnabled());
			assertFalse(onScreen(frame.button[0]));
		}
	}

	@Nested
	class Answer {

		@Test
		void rightQuotientAndRemainderRecordASuccess() throws Exception {
			start(7, false);
			play();
			int d = divisor();
			solve();
			assertEquals("1,1", historyLine(d - 1));
			assertTrue(frame.homeb.isEnabled());
		}

		@Test
		void afterARightQuotientTheDigitsGoToTheRemainder() throws Exception {
			start(7, false);
			play();
			int n = dividend(), d = divisor();
			type(n / d);
			waitForTheQuotientsCheck();
			digits(n % d);
			// After a right quotient, digits go to the remainder without a click on its field.
			assertEquals(Integer.toString(n / d), frame.textanswerOfOpLabel.getText());
			assertEquals(Integer.toString(n % d), frame.textremainderOfOpLabel.getText());
			click(frame.button[10]);
			waitFor("play is enabled again", 5000, () -> frame.playb.isEnabled());
			assertEquals("1,1", historyLine(d - 1));
		}

		@Test
		void aRightQuotientAfterTheRemainderRecordsNoExtraTry() throws Exception {
			start(7, false);
			// a two-digit quotient never equals the remainder
			click(frame.acceptLabel2);
			play();
			int n = dividend(), d = divisor();
			// The remainder is entered first, then the quotient field is chosen again by a click.
			click(frame.remainderOfOpLabel);
			digits(n % d);
			click(frame.answerOfOpLabel);
			type(n / d);
			waitFor("play is enabled again", 5000, () -> frame.playb.isEnabled());
			// Gives any late write time to land, so a second counted try would show as "2,1".
			Thread.sleep(500);
			assertEquals("1,1", historyLine(8 + d - 1));
		}

		@Test
		void aWrongQuotientTurnsRedAndRecordsATry() throws Exception {
			start(7, false);
			play();
			int d = divisor();
			// Adding one makes the quotient wrong in every case.
			type(dividend() / d + 1);
			waitFor("the quotient is red", 3000, () -> frame.answerOfOpLabel.getIcon() == frame.numberRIcon);
			waitForHistoryLine(d - 1, "1,0");
			// After a wrong answer play stays locked until the problem is solved.
			assertFalse(frame.playb.isEnabled());
		}
	}

	@Nested
	class Help {

		/**
		 * Selection 1 keeps the default one-digit case; 2 picks the two-digit one.
		 */
		void playInCase(int selection) throws Exception {
			start(7, false);
			if (selection == 2) {
				click(frame.acceptLabel2);
			}
			play();
		}

		String helpTexts() {
			StringBuilder all = new StringBuilder();
			for (JLabel l : frame.texthelpLabel) {
				// The '|' separators let a text moving between labels still count as a change.
				all.append(l.getText()).append('|');
			}
			for (JLabel l : frame.textbasenumLabel) {
				all.append(l.getText()).append('|');
			}
			return all.toString();
		}

		/**
		 * Clicks the arrow, one step at a time, until it is disabled. A step is done once its
		 * texts have stopped changing (a step may change none).
		 */
		void walk(AbstractButton arrow) throws Exception {
			waitFor("the help is shown", 3000, () -> frame.texthelpLabel[1].getWidth() > 0);
			// At most 20 steps, so a walkthrough that never ends fails instead of hanging.
			for (int k = 0; k < 20 && arrow.isEnabled(); k++) {
				String seen = helpTexts();
				click(arrow);
				long start = System.currentTimeMillis(), changed = 0;
				// Waits up to 500 ms for a first change; once one is seen, until 150 ms pass with
				// no further change.
				while (changed == 0 ? System.currentTimeMillis() - start < 500 : System.currentTimeMillis() - changed < 150) {
					Thread.sleep(20);
					if (!seen.equals(helpTexts())) {
						seen = helpTexts();
						changed = System.currentTimeMillis();
					}
				}
			}
			assertFalse(arrow.isEnabled(), "the walkthrough ends");
		}

		void closeHelp() throws Exception {
			click(frame.exithelpb);
			// A zero width is how a closed help panel is recognised.
			assertEquals(0, frame.solutionLabel.getWidth());
			assertTrue(frame.button[0].isEnabled());
			assertTrue(onScreen(frame.button[0]));
		}

		@ParameterizedTest
		@ValueSource(ints = {1, 2})
		void teacherHelp1EndsOnTheProblemsOwnNumbers(int selection) throws Exception {
			playInCase(selection);
			int n = dividend(), d = divisor();
			click(frame.teacher1b);
			walk(frame.gob);
			if (selection == 1) {
				// For 47 and 5 the last line reads "  47 - 9 x 5 = 2  is the remainder".
				assertEquals("  " + n + " - " + n / d + " x " + d + " = " + n % d + "  is the remainder", frame.texthelpLabel[11].getText());
			} else {
				assertEquals("The result is quotient = " + n / d + "  and remainder = " + n % d, frame.texthelpLabel[11].getText());
			}
			closeHelp();
		}

		@ParameterizedTest
		@ValueSource(ints = {1, 2})
		void teacherHelp2EndsOnTheProblemsOwnNumbers(int selection) throws Exception {
			playInCase(selection);
			int n = dividend(), d = divisor();
			click(frame.teacher2b);
			walk(frame.go2b);
			if (selection == 1) {
				// For 47 and 5: "  47 - 45 = 2 is the remainder of the division".
				assertEquals("  " + n + " - " + (n - n % d) + " = " + n % d + " is the remainder of the division", frame.texthelpLabel[10].getText());
			} else {
				assertEquals(Integer.toString(n / d), frame.textbasenumLabel[3].getText());
				// The closing line is in label 14, or in label 13 when 14 is left empty.
				String last = frame.texthelpLabel[14].getText().isEmpty() ? frame.texthelpLabel[13].getText() : frame.texthelpLabel[14].getText();
				assertTrue(last.contains(" " + n % d + " ") && last.contains("remainder"), last);
			}
			closeHelp();
		}

		@Test
		void anInstructionLocksTheControlsWhileItPlays() throws Exception {
			playInCase(1);
			click(frame.instructions3b);
			// Locked within one second of the click, then unlocked within five once the clip has
			// played.
			waitFor("the controls are locked", 1000, () -> !frame.button[0].isEnabled() && !frame.teacher1b.isEnabled() && !frame.instructions1b.isEnabled());
			waitFor("the controls are unlocked", 5000, () -> frame.button[0].isEnabled() && frame.teacher1b.isEnabled() && frame.instructions1b.isEnabled());
		}

		@Test
		void exitButtonsCloseTheHelpAndTheInstructions() throws Exception {
			playInCase(1);
			click(frame.teacher2b);
			waitFor("the help is shown", 3000, () -> frame.exithelpb.getWidth() > 0);
			closeHelp();
			assertEquals(0, frame.go2b.getWidth());
			click(frame.towriteb);
			assertTrue(onScreen(frame.exitinstructionsb));
			click(frame.exitinstructionsb);
			assertEquals(0, frame.baseLabel.getWidth());
			assertEquals(0, frame.exitinstructionsb.getWidth());
		}

		@Test
		void writeModeChecksEachCellsDigit() throws Exception {
			playInCase(1);
			// Units digit of divisor times the dividend's units digit: for 47 and 5, 5 x 7 = 35
			// gives 5.
			int units = divisor() * (dividend() % 10) % 10;
			click(frame.teacher1b);
			waitFor("the help is shown", 3000, () -> frame.exithelpb.getWidth() > 0);
			click(frame.exithelpb);
			assertTrue(frame.towriteb.isEnabled());
			assertTrue(onScreen(frame.towriteb));
			assertTrue(onScreen(frame.instructions4b));
			assertTrue(onScreen(frame.instructions5b));
			click(frame.towriteb);
			// no cell is active yet, so a digit changes nothing
			click(frame.button[units]);
			assertTrue(onScreen(frame.textbasenumLabel[5]));
			// The white icon marks a cell not yet checked.
			assertEquals(frame.basenumIconW, frame.basenumLabel[5].getIcon());
			click(frame.textbasenumLabel[5]);
			// (units + 1) % 10 is always a different digit; 9 wraps to 0.
			click(frame.button[(units + 1) % 10]);
			assertEquals(frame.basenumIconR, frame.basenumLabel[5].getIcon());
			click(frame.textbasenumLabel[5]);
			click(frame.button[units]);
			assertEquals(frame.basenumIconG, frame.basenumLabel[5].getIcon());
			assertEquals(Integer.toString(units), frame.textbasenumLabel[5].getText());
		}
	}
}
