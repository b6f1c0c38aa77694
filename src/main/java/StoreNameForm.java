/*
 * Asks for a store name of up to ten characters. Confirm stores the trimmed text and any other
 * command stores a default name. Either way, the game screen is notified and shown again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class StoreNameForm extends Form implements CommandListener
{
	private Game game = null;

	private Command confirmCommand = new Command("Confirm", Command.OK, 1);
	private Command cancelCommand = new Command("Cancel", Command.CANCEL,0);
	
	public String storeName;
	
	private TextField nameField;
	
	public StoreNameForm(Game _parent) 
	{
		super("Enter your store name");
		
		this.game = _parent;
		
		this.setCommandListener(this);
		
		// storeName is still null here, so the field starts empty.
		nameField = new TextField("Store name:", storeName, 10, TextField.ANY);
		this.append(nameField);
		this.addCommand(confirmCommand);
		this.addCommand(cancelCommand);
	}
	
	public final void commandAction(Command command, Displayable displayable) 
	{
		// Trimming turns a name of only spaces into an empty string.
		if (command == this.confirmCommand)
		storeName = nameField.getString().trim();
		else 
		{
			storeName = "iGame Sushi";
		}
		
		game.screen.onStoreNameEntered();
		Game.display.setCurrent(game.screen);
	}
}
