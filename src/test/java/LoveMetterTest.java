import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts LoveMetter in MicroEmulator's headless emulator, presses the form's commands as a user
 * does and reads what the form shows.
 */
public class LoveMetterTest {

	private static final String PROMPT = "Calculate Your Love Percentage Now !!!!";

	@Test
	public void startShowsTheForm() throws Exception {
		Form form = start();
		assertEquals("Enter ur Name:        ", ((TextField) form.get(0)).getLabel());
		assertEquals("Enter Your Lover's Name:", ((TextField) form.get(1)).getLabel());
		assertEquals(PROMPT, ((StringItem) form.get(2)).getText());
		assertTrue(form.getTicker().getString().startsWith("Created by"));
		assertEquals(Arrays.asList("Exit", "Calculate"), commandLabels());
	}

	@Test
	public void calculateShowsThePercentageOnceOrNothingForAnEmptyName() throws Exception {
		assertEquals("Your Love is 97% Successful.....!!!!!!!", calculate("Ann", "Bob"));
		assertEquals(Arrays.asList("Exit", "Thank You"), commandLabels());

		assertEquals(PROMPT, calculate("Ann", ""));
		assertEquals(Arrays.asList("Exit", "Calculate"), commandLabels());
	}

	@Test
	public void exitAndThankYouEndTheMidlet() throws Exception {
		start();
		press("Exit");
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof LoveMetter);

		calculate("Ann", "Bob");
		press("Thank You");
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof LoveMetter);
	}

	@Test
	public void scoreRules() throws Exception {
		// "Alexandra" + "Christopher": 20 chars give 100, the r at [7] and at [2] adds 8; the table maps 108 to 96.
		assertEquals("Your Love is 96% Successful.....!!!!!!!", calculate("Alexandra", "Christopher"));
		// "A" + "B": 10 and 162 for the '\0' pairs make 172, cut by 20, 20, 19 and 18 to 95.
		assertEquals("Your Love is 95% Successful.....!!!!!!!", calculate("A", "B"));
		// 55 chars give 275, the same r pair adds 8; 283 cut by 20, 20, 19, 18 and 15 is still 191, above 100.
		assertEquals("Your Love is 77% Successful.....!!!!!!!",
				calculate("Alexandra Catherine Johnson", "Christopher Michael Williams"));
		// "A" + "Benjamin": 9 chars give 45 and no pair matches; below 48 it is raised by 30.
		assertEquals("Your Love is 75% Successful.....!!!!!!!", calculate("A", "Benjamin"));
	}

	/** Starts the MIDlet as the emulator does and waits for its form to be shown. */
	private static Form start() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "LoveMetter" });
		for (int i = 0; i < 200; i++) {
			if (MIDletBridge.getCurrentMIDlet() instanceof LoveMetter && display().getCurrent() instanceof Form) {
				return (Form) display().getCurrent();
			}
			Thread.sleep(25);
		}
		throw new AssertionError("the form was not shown");
	}

	/** Types the two names into a new run, presses Calculate and returns the form's text. */
	private static String calculate(String name, String lover) throws Exception {
		Form form = start();
		((TextField) form.get(0)).setString(name);
		((TextField) form.get(1)).setString(lover);
		press("Calculate");
		return ((StringItem) form.get(2)).getText();
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static List<Command> commands() {
		List<Command> commands = new ArrayList<Command>();
		Vector<?> commandsUI = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commandsUI.size(); i++) {
			commands.add(((CommandUI) commandsUI.elementAt(i)).getCommand());
		}
		return commands;
	}

	private static List<String> commandLabels() {
		List<String> labels = new ArrayList<String>();
		for (Command command : commands()) {
			labels.add(command.getLabel());
		}
		return labels;
	}

	private static void press(String label) {
		for (Command command : commands()) {
			if (command.getLabel().equals(label)) {
				display().commandAction(command, display().getCurrent());
				return;
			}
		}
		fail("no command " + label + " in " + commandLabels());
	}
}
