// Stand-in for the server's player behind the Bukkit 1.8 API: the one player online, who shows
// on the server's output what happens to them.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class StandInPlayer implements Player {
    private final StandInServer server;
    final Set<String> permissions = new HashSet<>();
    double x, y, z;
    float yaw, pitch;
    InventoryView view;
    /** The window a player opens on their own: the 2x2 crafting grid and its result. */
    final Inventory ownInventory = new StandInInventory(5, "container.crafting");

    StandInPlayer(StandInServer server) {
        this.server = server;
    }

    @Override
    public String getName() {
        return "Steve";
    }

    @Override
    public void sendMessage(String message) {
        server.show(getName(), message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    /** A copy: changing it moves nobody. */
    @Override
    public Location getLocation() {
        return new Location(x, y, z, yaw, pitch);
    }

    @Override
    public void setVelocity(Vector velocity) {
        server.show(getName(), "velocity " + velocity);
    }

    @Override
    public void setFallDistance(float distance) {
        server.show(getName(), "fall distance " + distance);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        server.show(getName(), "effect " + effect + " " + data);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.show(getName(), "sound " + sound + " " + volume + " " + pitch);
    }

    /** Opens the window and shows its title and each slot: material, data value, name and glow. */
    @Override
    public InventoryView openInventory(final Inventory inventory) {
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }
        };
        server.show(getName(), "window opened: " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                String glow = !meta.hasEnchants() ? "" : meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS) ? " glowing" : " glowing, enchantments listed";
                server.show(getName(), "  slot " + slot + ": " + item.getType() + ":" + item.getDurability() + " \"" + meta.getDisplayName() + "\"" + glow);
            }
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            view = null;
            server.show(getName(), "window closed");
        }
    }
}
