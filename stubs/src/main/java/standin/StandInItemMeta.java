// Stand-in for the server's item meta behind the Bukkit 1.8 API, written from the calls of JumpPads.
package standin;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds a display name, enchantments and flags; addEnchant ignores ignoreLevelRestriction and
 * stores any level, unlike the server, which refuses out-of-range levels otherwise.
 */
public class StandInItemMeta implements ItemMeta {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    /** A copy of the given meta, or an empty one for null. */
    public StandInItemMeta(StandInItemMeta from) {
        if (from != null) {
            displayName = from.displayName;
            enchants.putAll(from.enchants);
            flags.addAll(from.flags);
        }
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
    }

    @Override
    public void addItemFlags(ItemFlag... flags) {
        this.flags.addAll(Arrays.asList(flags));
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }
}
