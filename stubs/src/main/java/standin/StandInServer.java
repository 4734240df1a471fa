// Stand-in for the server that loads JumpPads, behind the Bukkit 1.8 API; not a Minecraft server.
// Its start loads the plug-in named by plugin.yml and enables it, then reads lines from standard
// input until it ends, with one player online: "/<command> [args]" is typed by the player, a
// verb below is what the player does, and any other line is typed at the console.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as server, plug-in manager and scheduler at once, handing itself out for the latter two;
 * listeners hear events only through fire, on the move and click verbs, and delayed tasks run only
 * on the tick verb.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final PrintStream out;
    private final ConsoleCommandSender console = message -> show("Console", message);
    private final StandInPlayer player = new StandInPlayer(this);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, Material> blocks = new HashMap<>();
    /**
     * Keyed by the Runnable, so scheduling the same Runnable again replaces its pending run,
     * whereas Bukkit runs it once for each call.
     */
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;
    private int taskCount;

    private StandInServer() throws UnsupportedEncodingException {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        Map<?, ?> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put(name.toString().toLowerCase(), new PluginCommand());
        }
        Class.forName(description.get("main").toString()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance().onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.handle(line.trim());
            } catch (Exception e) {
                e.printStackTrace(server.out);
            }
        }
    }

    void show(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    private void handle(String line) throws Exception {
        String[] words = line.split("\\s+");
        switch (line.isEmpty() ? "" : words[0]) {
            case "":
                break;
            case "perm": // "perm <node>" gives the player a permission, "perm -<node>" takes it away
                if (words[1].startsWith("-")) {
                    player.permissions.remove(words[1].substring(1));
                } else {
                    player.permissions.add(words[1]);
                }
                break;
            case "block":
                blocks.put(Integer.parseInt(words[1]) + " " + Integer.parseInt(words[2]) + " " + Integer.parseInt(words[3]), Material.valueOf(words[4]));
                break;
            case "move":
                player.x = Double.parseDouble(words[1]);
                player.y = Double.parseDouble(words[2]);
                player.z = Double.parseDouble(words[3]);
                if (words.length > 5) {
                    player.yaw = Float.parseFloat(words[4]);
                    player.pitch = Float.parseFloat(words[5]);
                }
                fire(new PlayerMoveEvent(player));
                break;
            case "click": // "click <slot>" in the open window, "click outside" of it; with none open, the player's own
                Inventory top = player.view == null ? player.ownInventory : player.view.getTopInventory();
                Inventory inventory = words[1].equals("outside") ? null : top;
                InventoryClickEvent click = new InventoryClickEvent(player, top, inventory, inventory == null ? null : inventory.getItem(Integer.parseInt(words[1])));
                fire(click);
                show(player.getName(), click.isCancelled() ? "click cancelled" : "click not cancelled");
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
                break;
            default:
                CommandSender sender = line.startsWith("/") ? player : console;
                String label = words[0].replaceFirst("^/", "");
                PluginCommand command = getCommand(label);
                if (command == null) {
                    sender.sendMessage("Unknown command: " + label);
                } else {
                    command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
                }
        }
    }

    /** Calls each registered @EventHandler method whose parameter takes the event. */
    private void fire(Object event) throws Exception {
        // Handlers run in registration order whatever their priority, and still after the event is
        // cancelled, since EventPriority and ignoreCancelled are not consulted as Bukkit does.
        for (SimpleEntry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                handler.getValue().invoke(handler.getKey(), event);
            }
        }
    }

    /** One server tick: runs the tasks whose delay has passed. */
    private void tick() {
        ticks++;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The block at those coordinates: AIR where none was set. */
    public Block getBlockAt(int x, int y, int z) {
        Material type = blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
        return () -> type;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here, while Bukkit also registers the listener class's own
        // non-public @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(task, ticks + delay);
        return ++taskCount;
    }
}
