/*
 * Gives players a nine-slot chest menu for choosing the pressure-plate type and the message
 * language stored in Main.cfg_settings, plus reload and info subcommands. onCommand draws the menu
 * into the shared inv_jp and opens it. onClick handles clicks in any inventory whose title
 * contains the menu's title text: it redraws inv_jp to show the new choice, writes the choice to
 * cfg_settings and calls Main.saveCfg. Both methods read JumpPads.General.Language each time they
 * run and act only on the values DE and EN. The class must be registered as the command executor,
 * and also as an event listener, or clicks in the menu are never handled.
 */
package de.dravovio.cmd;

import de.dravovio.jumppads.Main;
import de.dravovio.pads.api.API_Items;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

@SuppressWarnings("deprecation")
public class CMD_JumpPads implements CommandExecutor, Listener {
	
	/**
	 * Supplies the chat prefix and loadConfig for the reload subcommand. The constructor sets it
	 * once.
	 */
	public Main plugin;
	
	public CMD_JumpPads(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * A single inventory per instance, created with the object and reused by every open and
	 * redraw. All viewers share these contents, and each redraw overwrites them in place. onClick
	 * finds the menu with contains, so the leading spaces in this title do not matter there, but
	 * the colour code and text must stay identical to the string it searches for.
	 */
	Inventory inv_jp = Bukkit.createInventory(null, 9, "         §2JumpPad-Settings");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(args.length == 0){
				// Without jp.cmds the bare command silently does nothing.
				if(p.hasPermission("jp.cmds")) {
					// Compared below against Material constant names. A value matching none of the
					// four leaves every plate unhighlighted.
					String material_plate = Main.cfg_settings.getString("JumpPads.Blocks.Plate");
					// Every slot is first reset to a blank-named filler pane. This keeps slots 0,
					// 5 and 7 filled and clears any glow left from an earlier draw before the
					// plates are placed.
					API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
					// If the language value is neither DE nor EN, the panes are still written, but
					// the menu is never opened and no message is sent.
					if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
						// Slots 1 to 4 hold the plates in a fixed order: wood, stone, iron, gold.
						// onClick redraws the same positions.
						inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
						inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
						inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
						inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
						// The glowing copy overwrites the plain item in the same slot. For
						// example, with IRON_PLATE configured, slot 3 ends up glowing and slots 1,
						// 2 and 4 stay plain.
						if(material_plate.equals("WOOD_PLATE")) {
							inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
						}
						if(material_plate.equals("STONE_PLATE")) {
							inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
						}
						if(material_plate.equals("IRON_PLATE")) {
							inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
						}
						if(material_plate.equals("GOLD_PLATE")) {
							inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
						}
						// Slot 6 shows the current language by item type: EMPTY_MAP means DE and
						// PAPER means EN. onClick relies on this to know which way to toggle.
						inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
						// The barrier in slot 8 is the close button handled in onClick.
						inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
						p.openInventory(inv_jp);
						p.sendMessage(plugin.prefix + "§7In den §3JumpPad-Settings §7kannst du das Plugin anpassen!");
					}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
						inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
						inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
						inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
						inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
						if(material_plate.equals("WOOD_PLATE")) {
							inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
						}
						if(material_plate.equals("STONE_PLATE")) {
							inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
						}
						if(material_plate.equals("IRON_PLATE")) {
							inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
						}
						if(material_plate.equals("GOLD_PLATE")) {
							inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
						}
						inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
						inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
						p.openInventory(inv_jp);
						p.sendMessage(plugin.prefix + "§7In the §3JumpPad-Settings §7you can customize the Plugin!");
					}
				}
			}if (args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					if(p.hasPermission("jp.cmds")) {
						// The settings file is read into Main.cfg_settings, then loadConfig()
						// builds the prefix from the values just read.
						try {
							Main.cfg_settings.load(Main.settings);
						} catch (IOException | InvalidConfigurationException e) {
							// A failed load is only logged. loadConfig and the success message
							// below still run, using whatever cfg_settings holds afterwards.
							e.printStackTrace();
						}
						plugin.loadConfig();
						// The reply uses the language from the freshly loaded file, so a language
						// edited on disk takes effect in this message.
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							p.sendMessage(plugin.prefix + "§eJumpPads §awurde erfolgreich reloaded!");
						} else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							p.sendMessage(plugin.prefix + "§eJumpPads §areloaded succesfully!");
						}
					}
				}
				// info does not require jp.cmds. The permission only chooses between the full help
				// text and a short header.
				if (args[0].equalsIgnoreCase("info")){
					if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
						if(p.hasPermission("jp.cmds")) {
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
							p.sendMessage("  §2» §7Erstellt von §aPadCrafter");
							p.sendMessage("  §2» §7Version: §a1.0");
							p.sendMessage("  §2» §7YouTube: §avideos.example/channel/jumppads-demo");
							p.sendMessage("");
							p.sendMessage("  §2» §7In der §aConfig §7kannst du §aEinstellungen §7treffen wie:");
							p.sendMessage("      §a• §7Block unter der Platte");
							p.sendMessage("      §a• §7Der Platten-Block");
							p.sendMessage("      §a• §7Distanz des JumpPads");
							p.sendMessage("      §a• §7Höhe des Sprungs");
							p.sendMessage("");
							p.sendMessage("  §2» §7Die §aCommands§7:");
							p.sendMessage("      §a• §7/JumpPads Info §8- §7Infos...");
							p.sendMessage("      §a• §7/JumpPads Reload §8- §7Reloade das Plugin");
							p.sendMessage("      §a• §7/JumpPads §8- §7Einstellungen");
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
						}else{
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
							p.sendMessage("  §2» §7Erstellt von §aPadCrafter");
							p.sendMessage("  §2» §7Version: §a1.0");
							p.sendMessage("  §2» §7YouTube: §avideos.example/channel/jumppads-demo");
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
						}
					}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
						if(p.hasPermission("jp.cmds")) {
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
							p.sendMessage("  §2» §7Developed by §aPadCrafter");
							p.sendMessage("  §2» §7Version: §a1.0");
							p.sendMessage("  §2» §7YouTube: §avideos.example/channel/jumppads-demo");
							p.sendMessage("");
							p.sendMessage("  §2» §7In the §aConfig §7you can set a few things(and some more...):");
							p.sendMessage("      §a• §7Block under the Plate");
							p.sendMessage("      §a• §7The Plate-Block");
							p.sendMessage("      §a• §7Distance of the JumpPad");
							p.sendMessage("      §a• §7Height of the Jump");
							p.sendMessage("");
							p.sendMessage("  §2» §7The §aCommands§7:");
							p.sendMessage("      §a• §7/JumpPads Info §8- §7Info...");
							p.sendMessage("      §a• §7/JumpPads Reload §8- §7Reloads the Plugin");
							p.sendMessage("      §a• §7/JumpPads §8- §7Settings");
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
						}else{
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
							p.sendMessage("  §2» §7Developed by §aPadCrafter");
							p.sendMessage("  §2» §7Version: §a1.0");
							p.sendMessage("  §2» §7YouTube: §avideos.example/channel/jumppads-demo");
							p.sendMessage("");
							p.sendMessage("§3[]-=-=--*+*--=-=-[] §2JumpPads §3[]-=-=--*+*--=-=-[]");
							p.sendMessage("");
						}
					}
				}
			}
		}
		return true;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getClickedInventory() != null) {
			if(e.getClickedInventory().getTitle().contains("§2JumpPad-Settings")) {
				// Cancelled before the permission check, so no viewer can take the display items
				// even without jp.cmds.
				e.setCancelled(true);
				Player p = (Player) e.getWhoClicked();
				// Without jp.cmds the click is only cancelled.
				if(p.hasPermission("jp.cmds")) {
					String material_plate = Main.cfg_settings.getString("JumpPads.Blocks.Plate");
					// EMPTY_MAP is placed only while DE is active, so clicking it switches to EN.
					// Filler panes match none of these branches, so clicking one has no effect
					// beyond the cancel.
					if(e.getCurrentItem().getType().equals(Material.EMPTY_MAP)) {
						API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
						// Acts only when the stored language really is DE. A map clicked after the
						// language has already changed does nothing.
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							// The menu is drawn with EN labels before the setting changes, because
							// the target language is known here without rereading the config.
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							// else-if is enough here because at most one plate name can match.
							if(material_plate.equals("WOOD_PLATE")) {
								inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							}else if(material_plate.equals("STONE_PLATE")) {
								inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							}else if(material_plate.equals("IRON_PLATE")) {
								inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							}else if(material_plate.equals("GOLD_PLATE")) {
								inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							}
							inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
							p.openInventory(inv_jp);
							// The new language is set before Main.saveCfg is called, so that call
							// sees EN.
							Main.cfg_settings.set("JumpPads.General.Language", "EN");
							Main.saveCfg();
						}
					}else if(e.getCurrentItem().getType().equals(Material.PAPER)) {
						API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							if(material_plate.equals("WOOD_PLATE")) {
								inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							}else if(material_plate.equals("STONE_PLATE")) {
								inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							}else if(material_plate.equals("IRON_PLATE")) {
								inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							}else if(material_plate.equals("GOLD_PLATE")) {
								inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							}
							inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.General.Language", "DE");
							Main.saveCfg();
						}
					}else if(e.getCurrentItem().getType().equals(Material.BARRIER)) {
						// Closing changes nothing in the config.
						p.closeInventory();
					}else if(e.getCurrentItem().getType().equals(Material.WOOD_PLATE)){
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
							p.openInventory(inv_jp);
							// The stored string equals the enum constant name, which matches the
							// comparisons in onCommand, so the next open highlights the same slot.
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "WOOD_PLATE");
							Main.saveCfg();
						}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItemGlow(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "WOOD_PLATE");
							Main.saveCfg();
						}
					}else if(e.getCurrentItem().getType().equals(Material.STONE_PLATE)) {
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "STONE_PLATE");
							Main.saveCfg();
						}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							inv_jp.setItem(2, API_Items.createItemGlow(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "STONE_PLATE");
							Main.saveCfg();
						}
					}else if(e.getCurrentItem().getType().equals(Material.IRON_PLATE)) {
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "IRON_PLATE");
							Main.saveCfg();
						}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							inv_jp.setItem(3, API_Items.createItemGlow(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							inv_jp.setItem(4, API_Items.createItem(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "IRON_PLATE");
							Main.saveCfg();
						}
					}else if(e.getCurrentItem().getType().equals(Material.GOLD_PLATE)) {
						if(Main.cfg_settings.getString("JumpPads.General.Language").equals("DE")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Holzplatte"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Steinplatte"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Eisenplatte"));
							inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplatte"));
							inv_jp.setItem(6, API_Items.createItem(Material.EMPTY_MAP, 1, 0, "§6Sprache §a» §6DE"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Schließen"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "GOLD_PLATE");
							Main.saveCfg();
						}else if(Main.cfg_settings.getString("JumpPads.General.Language").equals("EN")) {
							API_Items.fillInventory(inv_jp, API_Items.createItem(Material.STAINED_GLASS_PANE, 1, 15, " "));
							inv_jp.setItem(1, API_Items.createItem(Material.WOOD_PLATE, 1, 0, "§3» §6Woodplate"));
							inv_jp.setItem(2, API_Items.createItem(Material.STONE_PLATE, 1, 0, "§3» §6Stoneplate"));
							inv_jp.setItem(3, API_Items.createItem(Material.IRON_PLATE, 1, 0, "§3» §6Ironplate"));
							inv_jp.setItem(4, API_Items.createItemGlow(Material.GOLD_PLATE, 1, 0, "§3» §6Goldplate"));
							inv_jp.setItem(6, API_Items.createItem(Material.PAPER, 1, 0, "§6Language §a» §6EN"));
							inv_jp.setItem(8, API_Items.createItem(Material.BARRIER, 1, 0, "§3» §6Close"));
							p.openInventory(inv_jp);
							Main.cfg_settings.set("JumpPads.Blocks.Plate", "GOLD_PLATE");
							Main.saveCfg();
						}
					}
				}
			}
		}else if(e.getInventory().getTitle().contains("§2JumpPad-Settings")) {
			// A null clicked inventory means the click landed outside the window. Such clicks are
			// cancelled only while this menu is open.
			e.setCancelled(true);
		}
	}

}
