/*
 * Declares the mod's config file as a tree of objects that Forge's annotation-driven config system
 * maps onto the file. The outer static fields become the five top-level categories, each nested
 * object becomes a sub-category, and each public primitive field becomes a key whose file name is
 * its Config.Name value. Defaults come from two places: each flask's base dials are copied from
 * its FlaskId when the Dials objects are built, while effect values come from field initializers
 * or constructor arguments written here. No value is checked here beyond the range annotations.
 * The enabled dial under flasks and the switch under recipes are separate keys, and either can be
 * changed without the other.
 */
package com.alriza.flasksadditions.config;

import com.alriza.flasksadditions.item.FlaskId;

import net.minecraftforge.common.config.Config;

/**
 * Every gameplay tunable of the flasks, read while the game starts; changes apply on the next
 * game start.
 */
@Config(modid = "flasksadditions", name = "flasksadditions")
public final class AdditionsConfig {

    /**
     * The Config.Name value, not the Java field name, is the key written to the file. The field
     * can be renamed freely, but changing the Name value changes the key that existing files hold.
     */
    @Config.Name("general")
    @Config.Comment({
        "Options that are not tied to one flask.",
        "Every value in this file takes effect on the next game start."
    })
    public static final General general = new General();

    /**
     * The wizardry switch covers a family that needs two mods at once.
     */
    @Config.Name("forceAdd")
    @Config.Comment({
        "Register a family's flasks even when its mod is not installed. Forced flasks have no",
        "crafting recipe, because the recipe items do not exist. Turning a switch off again",
        "after a world used those flasks makes Forge show its missing-items prompt on load.",
        "Takes effect on the next game start."
    })
    public static final ForceAdd forceAdd = new ForceAdd();

    /**
     * The Flasks object and its 24 Dials blocks are built when this class initializes, so each
     * block already holds its FlaskId defaults before Forge reads the file. Those in-memory values
     * are the defaults Forge writes for any key the file lacks.
     */
    @Config.Name("flasks")
    @Config.Comment({
        "The parent's seven dials per flask, plus healing over time. Times are ticks; 20 ticks",
        "are 1 second. Percentages are fractions of the player's maximum: 0.33 is 33 percent.",
        "Each flask's comment names its mod and its effect in the words of its tooltip with the",
        "shipped defaults; the comment does not follow your edits, the tooltip in game does. The",
        "effect's own numbers are under effects.<flask>. Takes effect on the next game start."
    })
    public static final Flasks flasks = new Flasks();

    /**
     * Only 20 of the 24 flasks have a block here. big_cat_flask, pixie_flask, skyroot_gourd and
     * ambrosium_flask are tuned only through their dials under flasks.
     */
    @Config.Name("effects")
    @Config.Comment({
        "Each flask's own effect values. The keys differ per flask because the effects differ;",
        "every key is described where it appears. Takes effect on the next game start."
    })
    public static final Effects effects = new Effects();

    /**
     * Holds the same 24 keys as flasks, and every switch starts true. Turning a switch off drops
     * only that recipe, while enabled under flasks removes the whole flask.
     */
    @Config.Name("recipes")
    @Config.Comment({
        "One switch per flask recipe. false removes that recipe entirely.",
        "Takes effect on the next game start."
    })
    public static final Recipes recipes = new Recipes();

    /**
     * Everything lives in static categories, so no instance of this class is ever needed.
     */
    private AdditionsConfig() {
    }

    /** Options that live in no {@link FlaskId}. */
    public static final class General {

        /**
         * Off by default; the key's own comment limits its output to startup.
         */
        @Config.Name("diagnostics")
        @Config.Comment({
            "Log one block at startup: which supported mods were found, which families were",
            "forced, which flasks and recipes registered, which recipes were skipped and why.",
            "For pack authors. Nothing per tick, nothing per drink."
        })
        public boolean diagnostics = false;
    }

    /** Which flask families to register when their mod is absent. */
    public static final class ForceAdd {

        /**
         * Like every switch in this block, it starts false, so forcing a family is opt-in and
         * chosen one family at a time.
         */
        @Config.Name("wizardry")
        @Config.Comment({
            "Electroblob's Wizardry (ebwizardry) with JAWMS (jawms); both are required.",
            "Siphoning Flask, Overflowing Flask, Manaspring Flask."
        })
        public boolean wizardry = false;

        @Config.Name("moCreatures")
        @Config.Comment({
            "Mo' Creatures (mocreatures).",
            "Unicorn Horn, Big Cat Flask, the five Sting Flasks."
        })
        public boolean moCreatures = false;

        @Config.Name("iceAndFire")
        @Config.Comment({
            "Ice and Fire (iceandfire).",
            "Fire, Ice, and Lightning Dragon Flasks, Sea Serpent Flask, Hydra Flask, Pixie Flask."
        })
        public boolean iceAndFire = false;

        @Config.Name("fishsUndeadRising")
        @Config.Comment({
            "Fish's Undead Rising (mod_lavacow).",
            "Undying Heart Flask, Ectoplasm Skull, Holy Water Flask."
        })
        public boolean fishsUndeadRising = false;

        @Config.Name("aether")
        @Config.Comment({
            "The Aether (aether_legacy).",
            "Skyroot Gourd, Ambrosium Flask, Zanite Flask."
        })
        public boolean aether = false;

        @Config.Name("defiledLands")
        @Config.Comment({
            "Defiled Lands (defiledlands).",
            "Defiled Flask, Scarlite Flask."
        })
        public boolean defiledLands = false;
    }

    /** One flask's base dials. */
    public static final class Dials {

        /**
         * This is the one dial that FlaskId does not supply; it always starts true, whatever the
         * flask.
         */
        @Config.Name("enabled")
        @Config.Comment("false removes this flask entirely, recipe included.")
        public boolean enabled = true;

        /**
         * No initializer here; the Dials constructor fills it from FlaskId, and Forge holds a file
         * value inside 1 to 64 by the range annotation.
         */
        @Config.Name("maxCharges")
        @Config.Comment("Charges this flask holds when full.")
        @Config.RangeInt(min = 1, max = 64)
        public int maxCharges;

        /**
         * A value of 0.33 on a player with 20 maximum health restores 0.33 × 20 = 6.6 health
         * points at once.
         */
        @Config.Name("healPercentage")
        @Config.Comment("Health restored at once per drink, as a fraction of maximum health.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double healPercentage;

        /**
         * At 20 ticks per second, the upper bound of 72000 is one hour per charge.
         */
        @Config.Name("rechargeTicks")
        @Config.Comment("Ticks to restore one missing charge. 600 is 30 seconds.")
        @Config.RangeInt(min = 1, max = 72000)
        public int rechargeTicks;

        /**
         * The upper bound of 1200 ticks caps a single drink at 60 seconds of holding the key.
         */
        @Config.Name("drinkTicks")
        @Config.Comment("Ticks the key must be held for one drink. 30 is 1.5 seconds.")
        @Config.RangeInt(min = 1, max = 1200)
        public int drinkTicks;

        /**
         * The range starts at 0.0, so the file may set a threshold below the 1.0 that the key's
         * comment describes.
         */
        @Config.Name("hitThreshold")
        @Config.Comment({
            "Damage from an attacker, in half-hearts after armor, that cancels a drink in",
            "progress. 1.0 means any real hit; fire, poison, and falls never cancel."
        })
        @Config.RangeDouble(min = 0.0, max = 1000.0)
        public double hitThreshold;

        /**
         * The range allows 0, which gives the grid no infusion budget at all.
         */
        @Config.Name("potency")
        @Config.Comment("Infusion budget of this flask's grid: the max potency shown in game.")
        @Config.RangeInt(min = 0, max = 1000)
        public int potency;

        /**
         * Forge's config file is local to each side, and nothing in this class sends the value
         * across, which is why the key's comment asks for matching files.
         */
        @Config.Name("infusionSlots")
        @Config.Comment({
            "How many infusion pieces the grid holds, 1 to 12. Client and server each read",
            "their own file for this value, so keep it the same on both or the flask screen",
            "draws a grid the server refuses."
        })
        @Config.RangeInt(min = 1, max = 12)
        public int infusionSlots;

        /**
         * Works together with healOverTimeTicks: 0.2 over 200 ticks at 20 maximum health pays out
         * 4 health points across 10 seconds. Per the two keys' comments, a 0 in either one means
         * no over-time healing.
         */
        @Config.Name("healOverTimePercentage")
        @Config.Comment({
            "Health restored over time after the drink, as a fraction of maximum health,",
            "paid out by Everfilling Flasks. 0 means none."
        })
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double healOverTimePercentage;

        /**
         * The range starts at 0, unlike rechargeTicks and drinkTicks, so that 0 can switch the
         * over-time heal off.
         */
        @Config.Name("healOverTimeTicks")
        @Config.Comment("Ticks the over-time healing takes. 200 is 10 seconds. 0 means none.")
        @Config.RangeInt(min = 0, max = 72000)
        public int healOverTimeTicks;

        /**
         * The constructor is package-private, so only code in this package builds dial blocks. It
         * copies nine defaults from the given FlaskId, and Forge later overwrites any of them that
         * the file sets.
         */
        Dials(FlaskId f) {
            this.maxCharges = f.defaultMaxCharges();
            this.healPercentage = f.defaultHealPercentage();
            this.rechargeTicks = f.defaultRechargeTicks();
            this.drinkTicks = f.defaultDrinkTicks();
            this.hitThreshold = f.defaultHitThreshold();
            this.potency = f.defaultPotency();
            this.infusionSlots = f.defaultInfusionSlots();
            this.healOverTimePercentage = f.defaultHealOverTimePercentage();
            this.healOverTimeTicks = f.defaultHealOverTimeTicks();
        }
    }

    /** The base dials, one block per flask, grouped by mod. */
    public static final class Flasks {

        /**
         * The numbers in the comment follow the ManaFirst defaults under effects: restoring 28
         * percent mana at 0.36 adds 28 × 0.36 = 10.08 percent healing, and healCap holds the total
         * at 0.30.
         */
        @Config.Name("siphoning_flask")
        @Config.Comment("Wizardry. By default: Restores 28 percent mana; the more mana it restores, the more it heals, up to 30 percent.")
        public final Dials siphoning_flask = new Dials(FlaskId.SIPHONING_FLASK);

        /**
         * Follows the HealthFirst defaults: a 30 percent heal at 0.4 gives 12 percent mana, which
         * is exactly manaCap.
         */
        @Config.Name("overflowing_flask")
        @Config.Comment("Wizardry. By default: The more it heals, the more mana it restores, up to 12 percent.")
        public final Dials overflowing_flask = new Dials(FlaskId.OVERFLOWING_FLASK);

        /**
         * The 30 percent comes from manaPercentage under effects.manaspring_flask.
         */
        @Config.Name("manaspring_flask")
        @Config.Comment("Wizardry. By default: Restores 30 percent mana.")
        public final Dials manaspring_flask = new Dials(FlaskId.MANASPRING_FLASK);

        /**
         * Follows Cleanse: 0.08 per effect removed, so removing both Poison and Wither adds 0.16.
         */
        @Config.Name("unicorn_horn")
        @Config.Comment("Mo' Creatures. By default: Removes Poison and Wither; heals 8 percent more for each one removed.")
        public final Dials unicorn_horn = new Dials(FlaskId.UNICORN_HORN);

        /**
         * This flask has no block under effects; its quick drink can only come from its drinkTicks
         * dial.
         */
        @Config.Name("big_cat_flask")
        @Config.Comment("Mo' Creatures. Quick to drink.")
        public final Dials big_cat_flask = new Dials(FlaskId.BIG_CAT_FLASK);

        @Config.Name("dark_sting_flask")
        @Config.Comment("Mo' Creatures. By default: Your next melee hit within 10 s gives Weakness I for 4 s.")
        public final Dials dark_sting_flask = new Dials(FlaskId.DARK_STING_FLASK);

        /**
         * The arguments are 100 ticks, which is 5 s, and amplifier 1, which is level II.
         */
        @Config.Name("earth_sting_flask")
        @Config.Comment("Mo' Creatures. By default: Your next melee hit within 10 s gives Poison II for 5 s.")
        public final Dials earth_sting_flask = new Dials(FlaskId.EARTH_STING_FLASK);

        /**
         * The 5 s of fire is effectTicks 100 under effects.fire_sting_flask.
         */
        @Config.Name("fire_sting_flask")
        @Config.Comment("Mo' Creatures. By default: Your next melee hit within 10 s sets the target on fire for 5 s.")
        public final Dials fire_sting_flask = new Dials(FlaskId.FIRE_STING_FLASK);

        @Config.Name("frost_sting_flask")
        @Config.Comment("Mo' Creatures. By default: Your next melee hit within 10 s gives Slowness II for 4 s.")
        public final Dials frost_sting_flask = new Dials(FlaskId.FROST_STING_FLASK);

        @Config.Name("undead_sting_flask")
        @Config.Comment("Mo' Creatures. By default: Your next melee hit within 10 s gives Wither I for 4 s.")
        public final Dials undead_sting_flask = new Dials(FlaskId.UNDEAD_STING_FLASK);

        /**
         * The values come from Burn: windowTicks 160 is 8 s, burnTicks 80 is 4 s, and damage is
         * 2.0.
         */
        @Config.Name("fire_dragon_flask")
        @Config.Comment("Ice and Fire. By default: For 8 s, whatever hits you takes 2 fire damage and burns for 4 s.")
        public final Dials fire_dragon_flask = new Dials(FlaskId.FIRE_DRAGON_FLASK);

        /**
         * The 3 s is Freeze.freezeTicks of 60. The slowed case uses fallbackSlownessAmplifier for
         * the same number of ticks.
         */
        @Config.Name("ice_dragon_flask")
        @Config.Comment("Ice and Fire. By default: For 8 s, whatever hits you is frozen for 3 s (slowed instead without Ice and Fire).")
        public final Dials ice_dragon_flask = new Dials(FlaskId.ICE_DRAGON_FLASK);

        /**
         * The 5 damage is Lightning.damage, and 8 s is its windowTicks of 160.
         */
        @Config.Name("lightning_dragon_flask")
        @Config.Comment("Ice and Fire. By default: For 8 s, whatever hits you is struck by lightning for 5 damage.")
        public final Dials lightning_dragon_flask = new Dials(FlaskId.LIGHTNING_DRAGON_FLASK);

        /**
         * The three numbers in the comment map to SeaSerpent: waterBreathingTicks 1200 is 60 s,
         * submergedRechargeTicks 400 is 20 s, and tridentBonus 0.5 is plus 50 percent.
         */
        @Config.Name("sea_serpent_flask")
        @Config.Comment("Ice and Fire. By default: Water Breathing for 60 s; refills in 20 s under water; your next Tide Trident hit within 10 s deals plus 50 percent.")
        public final Dials sea_serpent_flask = new Dials(FlaskId.SEA_SERPENT_FLASK);

        /**
         * The 4 s is HealthScaledHeal.extraSecondsNearDeath; the heal itself comes from the
         * healOverTime dials.
         */
        @Config.Name("hydra_flask")
        @Config.Comment("Ice and Fire. By default: Heals over time; lasts up to 4 s longer the lower your health.")
        public final Dials hydra_flask = new Dials(FlaskId.HYDRA_FLASK);

        /**
         * This flask has no block under effects, so the split between the instant heal and the
         * heal over time is set by healPercentage against healOverTimePercentage and
         * healOverTimeTicks.
         */
        @Config.Name("pixie_flask")
        @Config.Comment("Ice and Fire. Heals part now and the rest over time.")
        public final Dials pixie_flask = new Dials(FlaskId.PIXIE_FLASK);

        /**
         * SelfPotion(160) gives 160 ticks, which is 8 s, and effectAmplifier 0 gives level I.
         */
        @Config.Name("undying_heart_flask")
        @Config.Comment("Fish's Undead Rising. By default: Wither I for 8 s after drinking.")
        public final Dials undying_heart_flask = new Dials(FlaskId.UNDYING_HEART_FLASK);

        /**
         * SelfPotion(40) gives 40 ticks, which is 2 s.
         */
        @Config.Name("ectoplasm_skull")
        @Config.Comment("Fish's Undead Rising. By default: Invisible for 2 s after drinking.")
        public final Dials ectoplasm_skull = new Dials(FlaskId.ECTOPLASM_SKULL);

        /**
         * The values come from Blessing: windowTicks 160 is 8 s, magicDamage is 1.0, and
         * undeadBurnTicks 60 is 3 s.
         */
        @Config.Name("holy_water_flask")
        @Config.Comment("Fish's Undead Rising. By default: For 8 s: melee hits deal plus 1 magic damage, attackers take 1 magic damage, undead burn for 3 s.")
        public final Dials holy_water_flask = new Dials(FlaskId.HOLY_WATER_FLASK);

        /**
         * Like ambrosium_flask below, this flask has no block under effects; its character comes
         * only from rechargeTicks and maxCharges in its FlaskId defaults.
         */
        @Config.Name("skyroot_gourd")
        @Config.Comment("The Aether. Quick to refill.")
        public final Dials skyroot_gourd = new Dials(FlaskId.SKYROOT_GOURD);

        @Config.Name("ambrosium_flask")
        @Config.Comment("The Aether. Many charges, slow to refill.")
        public final Dials ambrosium_flask = new Dials(FlaskId.AMBROSIUM_FLASK);

        /**
         * Follows SpentCharges: with three charges already spent, the drink adds 3 × 0.04 = 0.12.
         */
        @Config.Name("zanite_flask")
        @Config.Comment("The Aether. By default: Heals 4 percent more for each charge already spent.")
        public final Dials zanite_flask = new Dials(FlaskId.ZANITE_FLASK);

        @Config.Name("defiled_flask")
        @Config.Comment("Defiled Lands. By default: Costs 20 percent of your max health, then heals over time.")
        public final Dials defiled_flask = new Dials(FlaskId.DEFILED_FLASK);

        /**
         * Follows KillRefill.ticksPerKill of 100, which is 5 s per kill.
         */
        @Config.Name("scarlite_flask")
        @Config.Comment("Defiled Lands. By default: Each kill cuts 5 s off the refill.")
        public final Dials scarlite_flask = new Dials(FlaskId.SCARLITE_FLASK);
    }

    /** Per-flask effect values, for the flasks whose effect has numbers of its own. */
    public static final class Effects {

        /**
         * The keys repeat the flask names used under flasks, so a flask's dials and its effect
         * values sit under the same name in two categories. These fields carry no Config.Comment;
         * the keys inside each block describe themselves.
         */
        @Config.Name("siphoning_flask")
        public final ManaFirst siphoning_flask = new ManaFirst();

        @Config.Name("overflowing_flask")
        public final HealthFirst overflowing_flask = new HealthFirst();

        @Config.Name("manaspring_flask")
        public final FixedSplit manaspring_flask = new FixedSplit();

        @Config.Name("unicorn_horn")
        public final Cleanse unicorn_horn = new Cleanse();

        /**
         * Each sting flask gets its own NextHit object, so editing one flask's block never changes
         * another's, even where the arguments are equal, as here and under undead_sting_flask.
         */
        @Config.Name("dark_sting_flask")
        public final NextHit dark_sting_flask = new NextHit(80, 0);

        /**
         * The arguments are 100 ticks and amplifier 1, which is Poison II for 5 s.
         */
        @Config.Name("earth_sting_flask")
        public final NextHit earth_sting_flask = new NextHit(100, 1);

        /**
         * The amplifier of 0 is the default, but the fire sting's text in flasks speaks only of
         * burn time.
         */
        @Config.Name("fire_sting_flask")
        public final NextHit fire_sting_flask = new NextHit(100, 0);

        /**
         * The arguments are 80 ticks and amplifier 1, which is Slowness II for 4 s.
         */
        @Config.Name("frost_sting_flask")
        public final NextHit frost_sting_flask = new NextHit(80, 1);

        @Config.Name("undead_sting_flask")
        public final NextHit undead_sting_flask = new NextHit(80, 0);

        @Config.Name("fire_dragon_flask")
        public final Burn fire_dragon_flask = new Burn();

        @Config.Name("ice_dragon_flask")
        public final Freeze ice_dragon_flask = new Freeze();

        @Config.Name("lightning_dragon_flask")
        public final Lightning lightning_dragon_flask = new Lightning();

        @Config.Name("sea_serpent_flask")
        public final SeaSerpent sea_serpent_flask = new SeaSerpent();

        @Config.Name("hydra_flask")
        public final HealthScaledHeal hydra_flask = new HealthScaledHeal();

        /**
         * Only the duration differs between the two SelfPotion blocks; both start at amplifier 0.
         */
        @Config.Name("undying_heart_flask")
        public final SelfPotion undying_heart_flask = new SelfPotion(160);

        @Config.Name("ectoplasm_skull")
        public final SelfPotion ectoplasm_skull = new SelfPotion(40);

        @Config.Name("holy_water_flask")
        public final Blessing holy_water_flask = new Blessing();

        @Config.Name("zanite_flask")
        public final SpentCharges zanite_flask = new SpentCharges();

        @Config.Name("defiled_flask")
        public final SelfDamage defiled_flask = new SelfDamage();

        @Config.Name("scarlite_flask")
        public final KillRefill scarlite_flask = new KillRefill();

    }

    /** Siphoning Flask: mana first, healing scaled by the mana restored. */
    public static final class ManaFirst {
        /**
         * The default of 0.28 is the 28 percent quoted in the siphoning_flask text.
         */
        @Config.Name("manaPercentage")
        @Config.Comment("Mana restored per drink, as a fraction of maximum mana.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double manaPercentage = 0.28;

        /**
         * The unit is percent of health per percent of mana. The default gives 28 × 0.36 = 10.08,
         * and the range up to 10.0 permits very large bonuses that healCap then limits.
         */
        @Config.Name("healPerManaPercent")
        @Config.Comment({
            "Extra healing per 1 percent of maximum mana actually restored, in percent of",
            "maximum health. 0.36 means restoring 28 percent mana adds about 10 percent healing."
        })
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double healPerManaPercent = 0.36;

        /**
         * The cap applies to the total instant heal, not just to the mana-based extra.
         */
        @Config.Name("healCap")
        @Config.Comment("Upper limit of the total instant heal, as a fraction of maximum health.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double healCap = 0.30;
    }

    /** Overflowing Flask: health first, mana scaled by the health healed. */
    public static final class HealthFirst {
        /**
         * With the defaults, the cap of 0.12 is reached at exactly 30 percent healed. A 35 percent
         * heal would give 14 percent, which manaCap cuts back to 12.
         */
        @Config.Name("manaPerHealedPercent")
        @Config.Comment({
            "Mana restored per 1 percent of maximum health actually healed, in percent of",
            "maximum mana. 0.4 means healing 30 percent restores 12 percent mana."
        })
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double manaPerHealedPercent = 0.4;

        /**
         * A value of 0 here would hold the mana restored at none, whatever manaPerHealedPercent
         * says.
         */
        @Config.Name("manaCap")
        @Config.Comment("Upper limit of the mana restored, as a fraction of maximum mana.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double manaCap = 0.12;
    }

    /** Manaspring Flask: a fixed share of mana. */
    public static final class FixedSplit {
        /**
         * Equal to the 30 percent quoted in the manaspring_flask text.
         */
        @Config.Name("manaPercentage")
        @Config.Comment("Mana restored per drink, as a fraction of maximum mana.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double manaPercentage = 0.30;
    }

    /** Unicorn Horn. */
    public static final class Cleanse {
        /**
         * Only two effects count, so the bonus is at most twice this value: 0.16 at the default.
         */
        @Config.Name("bonusPerEffectRemoved")
        @Config.Comment({
            "Extra healing for each of Poison and Wither actually removed, as a fraction of",
            "maximum health. 0.08 is 8 percent per effect."
        })
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double bonusPerEffectRemoved = 0.08;
    }

    /** The shared Sting shape; each flask sets its own effect duration and level. */
    public static final class NextHit {
        /**
         * Set by an initializer rather than the constructor, so all five stings share the 200-tick
         * default of 10 seconds.
         */
        @Config.Name("armTicks")
        @Config.Comment("Ticks after drinking during which the next melee hit carries the sting.")
        @Config.RangeInt(min = 1, max = 72000)
        public int armTicks = 200;

        /**
         * No initializer; each instance takes its value from the constructor argument.
         */
        @Config.Name("effectTicks")
        @Config.Comment("Ticks the effect lasts on the target.")
        @Config.RangeInt(min = 1, max = 72000)
        public int effectTicks;

        @Config.Name("effectAmplifier")
        @Config.Comment("Effect level minus one: 0 is level I, 1 is level II.")
        @Config.RangeInt(min = 0, max = 9)
        public int effectAmplifier;

        /**
         * The constructor is package-private and takes only the two values that differ between
         * sting flasks.
         */
        NextHit(int effectTicks, int effectAmplifier) {
            this.effectTicks = effectTicks;
            this.effectAmplifier = effectAmplifier;
        }
    }

    /** Fire Dragon Flask: the punishment window. */
    public static final class Burn {
        /**
         * 160 ticks is the 8 s quoted in the fire_dragon_flask text.
         */
        @Config.Name("windowTicks")
        @Config.Comment("Ticks after drinking during which anything that hits you is punished.")
        @Config.RangeInt(min = 1, max = 72000)
        public int windowTicks = 160;

        /**
         * The range starts at 0, unlike windowTicks, so the burn can be turned off while the flat
         * damage stays.
         */
        @Config.Name("burnTicks")
        @Config.Comment("Ticks the attacker burns. 80 is 4 seconds.")
        @Config.RangeInt(min = 0, max = 72000)
        public int burnTicks = 80;

        /**
         * Health points are half-hearts, so 2.0 is one full heart.
         */
        @Config.Name("damage")
        @Config.Comment("Flat fire damage dealt to the attacker, in health points. 2.0 is one heart.")
        @Config.RangeDouble(min = 0.0, max = 1000.0)
        public double damage = 2.0;
    }

    /** Ice Dragon Flask. */
    public static final class Freeze {
        /**
         * Same default window as Burn and Lightning, but a separate key, so each dragon flask is
         * tuned on its own.
         */
        @Config.Name("windowTicks")
        @Config.Comment("Ticks after drinking during which anything that hits you is punished.")
        @Config.RangeInt(min = 1, max = 72000)
        public int windowTicks = 160;

        /**
         * The fallback Slowness reuses this same duration, so changing it also changes the slowed
         * case.
         */
        @Config.Name("freezeTicks")
        @Config.Comment("Ticks the attacker stays frozen. 60 is 3 seconds.")
        @Config.RangeInt(min = 0, max = 72000)
        public int freezeTicks = 60;

        /**
         * The default of 2 makes the fallback Slowness III.
         */
        @Config.Name("fallbackSlownessAmplifier")
        @Config.Comment({
            "When Ice and Fire's freeze cannot be applied, the attacker gets Slowness instead",
            "for the same ticks. Level minus one: 2 is Slowness III."
        })
        @Config.RangeInt(min = 0, max = 9)
        public int fallbackSlownessAmplifier = 2;
    }

    /** Lightning Dragon Flask. */
    public static final class Lightning {
        /**
         * 160 ticks is 8 seconds.
         */
        @Config.Name("windowTicks")
        @Config.Comment("Ticks after drinking during which anything that hits you is punished.")
        @Config.RangeInt(min = 1, max = 72000)
        public int windowTicks = 160;

        /**
         * Kept separate from Burn.damage, so the two dragon flasks' damage can differ.
         */
        @Config.Name("damage")
        @Config.Comment("Flat lightning damage dealt to the attacker, in health points. 5.0 is two and a half hearts.")
        @Config.RangeDouble(min = 0.0, max = 1000.0)
        public double damage = 5.0;
    }

    /** Sea Serpent Flask: the passive, the breathing, and the strike. */
    public static final class SeaSerpent {
        /**
         * 400 ticks is the "refills in 20 s under water" in the sea_serpent_flask text.
         */
        @Config.Name("submergedRechargeTicks")
        @Config.Comment("Ticks to restore one charge while your head is under water.")
        @Config.RangeInt(min = 1, max = 72000)
        public int submergedRechargeTicks = 400;

        /**
         * 1200 ticks is 60 seconds. The range starts at 0, which grants no Water Breathing.
         */
        @Config.Name("waterBreathingTicks")
        @Config.Comment("Ticks of Water Breathing granted after drinking.")
        @Config.RangeInt(min = 0, max = 72000)
        public int waterBreathingTicks = 1200;

        /**
         * 200 ticks is the 10 s quoted in the sea_serpent_flask text.
         */
        @Config.Name("tridentArmTicks")
        @Config.Comment("Ticks after drinking during which the next Tide Trident hit is boosted.")
        @Config.RangeInt(min = 1, max = 72000)
        public int tridentArmTicks = 200;

        /**
         * At the default of 0.5, a hit of 8 damage becomes 8 × 1.5 = 12.
         */
        @Config.Name("tridentBonus")
        @Config.Comment("Extra damage on that hit, as a fraction. 0.5 is plus 50 percent.")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double tridentBonus = 0.5;
    }

    /** Hydra Flask: over-time healing that lasts longer at low health. */
    public static final class HealthScaledHeal {
        /**
         * Unlike the other time keys, this one is in seconds. If the scaling is linear as
         * described, drinking at 55 percent health, halfway between 10 and 100 percent, gives
         * about 2 extra seconds.
         */
        @Config.Name("extraSecondsNearDeath")
        @Config.Comment({
            "Extra seconds the over-time heal lasts, at its normal rate, when you drink at 10",
            "percent health or below. Scales down linearly to 0 at full health. 4 turns the",
            "6-second base into 10 seconds near death."
        })
        @Config.RangeInt(min = 0, max = 3600)
        public int extraSecondsNearDeath = 4;
    }

    /** A potion on yourself: Undying Heart and Ectoplasm Skull. */
    public static final class SelfPotion {
        /**
         * No initializer; the constructor argument decides it, which is 160 or 40 here.
         */
        @Config.Name("effectTicks")
        @Config.Comment("Ticks the effect stays on you after drinking.")
        @Config.RangeInt(min = 1, max = 72000)
        public int effectTicks;

        /**
         * Both instances start at 0, level I, because the constructor leaves this field alone.
         */
        @Config.Name("effectAmplifier")
        @Config.Comment("Effect level minus one: 0 is level I.")
        @Config.RangeInt(min = 0, max = 9)
        public int effectAmplifier = 0;

        /**
         * Package-private; it takes only the duration, since that is all the two self-potion
         * flasks differ in.
         */
        SelfPotion(int effectTicks) {
            this.effectTicks = effectTicks;
        }
    }

    /** Holy Water Flask. */
    public static final class Blessing {
        /**
         * 160 ticks is 8 seconds, for both the outgoing and the incoming part of the blessing.
         */
        @Config.Name("windowTicks")
        @Config.Comment("Ticks the blessing lasts after drinking.")
        @Config.RangeInt(min = 1, max = 72000)
        public int windowTicks = 160;

        /**
         * The same value is used for both directions, so raising it strengthens the bonus to your
         * hits and the damage to attackers together.
         */
        @Config.Name("magicDamage")
        @Config.Comment("Flat magic damage added to your hits and dealt to your attackers.")
        @Config.RangeDouble(min = 0.0, max = 1000.0)
        public double magicDamage = 1.0;

        /**
         * The range starts at 0, which leaves the magic damage without any undead burn.
         */
        @Config.Name("undeadBurnTicks")
        @Config.Comment("Ticks an undead burns when you hit it or it hits you.")
        @Config.RangeInt(min = 0, max = 72000)
        public int undeadBurnTicks = 60;
    }

    /** Zanite Flask. */
    public static final class SpentCharges {
        /**
         * A flask with 5 charges and 2 left has 3 spent, which adds 0.12. A full flask has none
         * spent, so it gets no bonus.
         */
        @Config.Name("bonusPerSpentCharge")
        @Config.Comment({
            "Extra healing for each charge already spent when the drink starts, as a fraction",
            "of maximum health. 0.04 is 4 percent per spent charge."
        })
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double bonusPerSpentCharge = 0.04;
    }

    /** Defiled Flask. */
    public static final class SelfDamage {
        /**
         * At 30 maximum health the default takes 0.2 × 30 = 6 points. A cost of 1.0 still leaves
         * one point, per the rule in the key's comment.
         */
        @Config.Name("costPercentage")
        @Config.Comment({
            "Share of maximum health taken when the drink completes, silently. 0.2 is a fifth:",
            "four points at twenty health. Never kills: one point always remains. Replaces the",
            "selfDamage key of earlier builds, which is ignored if it remains in the file."
        })
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double costPercentage = 0.2;
    }

    /** Scarlite Flask. */
    public static final class KillRefill {
        /**
         * With a 600-tick recharge, six kills at the default cut 600 ticks, which is the whole
         * wait for one charge. A value of 0 disables the effect.
         */
        @Config.Name("ticksPerKill")
        @Config.Comment("Ticks cut off the current refill for each kill. 100 is 5 seconds.")
        @Config.RangeInt(min = 0, max = 72000)
        public int ticksPerKill = 100;
    }

    /** One switch per flask recipe. */
    public static final class Recipes {

        /**
         * The keys match the Flasks field names one for one; nothing here builds them from
         * FlaskId, so each must be written by hand.
         */
        @Config.Name("siphoning_flask")
        public boolean siphoning_flask = true;

        @Config.Name("overflowing_flask")
        public boolean overflowing_flask = true;

        @Config.Name("manaspring_flask")
        public boolean manaspring_flask = true;

        @Config.Name("unicorn_horn")
        public boolean unicorn_horn = true;

        @Config.Name("big_cat_flask")
        public boolean big_cat_flask = true;

        @Config.Name("dark_sting_flask")
        public boolean dark_sting_flask = true;

        @Config.Name("earth_sting_flask")
        public boolean earth_sting_flask = true;

        @Config.Name("fire_sting_flask")
        public boolean fire_sting_flask = true;

        @Config.Name("frost_sting_flask")
        public boolean frost_sting_flask = true;

        @Config.Name("undead_sting_flask")
        public boolean undead_sting_flask = true;

        @Config.Name("fire_dragon_flask")
        public boolean fire_dragon_flask = true;

        @Config.Name("ice_dragon_flask")
        public boolean ice_dragon_flask = true;

        @Config.Name("lightning_dragon_flask")
        public boolean lightning_dragon_flask = true;

        @Config.Name("sea_serpent_flask")
        public boolean sea_serpent_flask = true;

        @Config.Name("hydra_flask")
        public boolean hydra_flask = true;

        /**
         * Switching this off stops crafting of the flask without removing it.
         */
        @Config.Name("pixie_flask")
        public boolean pixie_flask = true;

        @Config.Name("undying_heart_flask")
        public boolean undying_heart_flask = true;

        @Config.Name("ectoplasm_skull")
        public boolean ectoplasm_skull = true;

        @Config.Name("holy_water_flask")
        public boolean holy_water_flask = true;

        @Config.Name("skyroot_gourd")
        public boolean skyroot_gourd = true;

        @Config.Name("ambrosium_flask")
        public boolean ambrosium_flask = true;

        @Config.Name("zanite_flask")
        public boolean zanite_flask = true;

        @Config.Name("defiled_flask")
        public boolean defiled_flask = true;

        /**
         * Last of the 24 switches. Adding a flask means adding its field here and under Flasks by
         * hand, plus a block under Effects if it has numbers of its own.
         */
        @Config.Name("scarlite_flask")
        public boolean scarlite_flask = true;
    }
}
