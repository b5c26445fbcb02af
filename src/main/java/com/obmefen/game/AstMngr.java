/*
 * Loads PNG textures for stage backgrounds, wall tiles, character sheets and projectiles through
 * one libGDX AssetManager held by each instance, and unloads some character sheets on request.
 * Every loader queues one path, blocks in finishLoading until the queue is drained, and then
 * fetches that same path from the manager, so the caller gets a ready Texture or an error raised
 * by the manager. Stage and wall paths are built from STAGE_PATH, while character and projectile
 * paths sit under data/ with size_percent inserted before the extension. Each unload method acts
 * only when its path is currently loaded, and only on the manager of the instance that loaded it.
 */
package com.obmefen.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

/**
 * a helper class to handle my assets
 */
public class AstMngr {

    /**
     * Prefix joined directly to a subfolder and file name, so "street/land_1.png" becomes
     * "data/stage/street/land_1.png"; the trailing slash is what keeps the two parts apart. Paths
     * built from this prefix never get the size_percent suffix.
     */
    private final String STAGE_PATH = "data/stage/";

    /**
     * Suffix placed between the base name and ".png" for every texture outside the stage folder,
     * e.g. "data/rudolf_0" + "_200" + ".png" gives "data/rudolf_0_200.png". Loaders and unloaders
     * build their keys from this field, so it must hold the same value between a load and its
     * matching unload, or the unload looks up a different key and does nothing.
     */
    private String size_percent = "_200";
    /**
     * Created along with the instance, so each AstMngr keeps its own set of loaded textures; a
     * texture loaded through one instance cannot be found or unloaded through another. Returned
     * textures stay owned by this manager, which disposes them when it unloads them.
     */
    private AssetManager manager = new AssetManager();

    /**
     * Nothing to set up here, since both mutable fields are initialised at declaration and the
     * manager already exists when the constructor body runs.
     */
    public AstMngr() {
    }

    /**
     * load the Street_3 background image
     *
     * @return the background image for stage Street
     */
    public Texture loadStreet_Street_3() {
        // load only queues the path; the texture cannot be fetched until finishLoading below has
        // run. The key here is "data/stage/street/street_3.png".
        manager.load(STAGE_PATH + "street/street_3.png", Texture.class);
        // Blocks the calling thread until the whole queue is loaded; since every method in this
        // class drains the queue right after adding to it, that queue holds just the path above. A
        // missing or unreadable file surfaces as an error from this call.
        manager.finishLoading();
        // The key passed to get must match the one passed to load character for character. Calling
        // this method again while the file is loaded returns the same cached Texture and adds a
        // reference in the manager instead of reading the file again.
        return manager.get(STAGE_PATH + "street/street_3.png", Texture.class);
    }

    /**
     * load the Street_Land_2 background image
     *
     * @return the background image for stage Street
     */
    public Texture loadStreet_Land_2() {
        // Resolves to "data/stage/street/land_2.png"; as in every loader here, the path string is
        // written out in both load and get, so a rename has to change both.
        manager.load(STAGE_PATH + "street/land_2.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "street/land_2.png", Texture.class);
    }

    /**
     * load the Street_Land_1 background image
     *
     * @return the background image for stage Street
     */
    public Texture loadStreet_Land_1() {
        // Resolves to "data/stage/street/land_1.png", in the same street subfolder as the two
        // loaders above.
        manager.load(STAGE_PATH + "street/land_1.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "street/land_1.png", Texture.class);
    }

    /**
     * load the Forest_Forest background image
     *
     * @return the background image for stage Forest
     */
    public Texture loadForest_Forest() {
        // Resolves to "data/stage/forest/forest.png"; the forest files use their own subfolder
        // under STAGE_PATH.
        manager.load(STAGE_PATH + "forest/forest.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "forest/forest.png", Texture.class);
    }

    /**
     * load the Forest_Land_2 background image
     *
     * @return the background image for stage Forest
     */
    public Texture loadForest_Land_2() {
        // The file name has no underscore before the digit, so the key is
        // "data/stage/forest/forest_land2.png", unlike "land_2.png" in the street folder.
        manager.load(STAGE_PATH + "forest/forest_land2.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "forest/forest_land2.png", Texture.class);
    }

    /**
     * load the Forest_Land_1 background image
     *
     * @return the background image for stage Forest
     */
    public Texture loadForest_Land_1() {
        // Resolves to "data/stage/forest/forest_land1.png", following the same naming as the
        // loader above.
        manager.load(STAGE_PATH + "forest/forest_land1.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "forest/forest_land1.png", Texture.class);
    }

    /**
     * load the Prison_Cell background image
     *
     * @return the background image for stage Prison
     */
    public Texture loadPrison_Cell() {
        // Resolves to "data/stage/prison/prison_cell.png"; prison files repeat the folder name as
        // a prefix in the file name.
        manager.load(STAGE_PATH + "prison/prison_cell.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "prison/prison_cell.png", Texture.class);
    }

    /**
     * load the Prison_Ground background image
     *
     * @return the background image for stage Prison
     */
    public Texture loadPrison_Ground() {
        // Resolves to "data/stage/prison/prison_ground.png".
        manager.load(STAGE_PATH + "prison/prison_ground.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "prison/prison_ground.png", Texture.class);
    }

    /**
     * load the Prison_Fire_1 background image
     *
     * @return the background image for stage Prison
     */
    public Texture loadPrison_Fire_1() {
        // The three fire loaders differ only in the trailing digit, giving
        // "data/stage/prison/prison_fire_1.png" here and _2 and _3 in the next two methods.
        manager.load(STAGE_PATH + "prison/prison_fire_1.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "prison/prison_fire_1.png", Texture.class);
    }

    /**
     * load the Prison_Fire_2 background image
     *
     * @return the background image for stage Prison
     */
    public Texture loadPrison_Fire_2() {
        // Resolves to "data/stage/prison/prison_fire_2.png"; each fire texture is a separate
        // asset, so loading one does not load the others.
        manager.load(STAGE_PATH + "prison/prison_fire_2.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "prison/prison_fire_2.png", Texture.class);
    }

    /**
     * load the Prison_Fire_3 background image
     *
     * @return the background image for stage Prison
     */
    public Texture loadPrison_Fire_3() {
        // Resolves to "data/stage/prison/prison_fire_3.png".
        manager.load(STAGE_PATH + "prison/prison_fire_3.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "prison/prison_fire_3.png", Texture.class);
    }

    /**
     * load the Wall Top pattern
     *
     * @return the wall top texture
     */
    public Texture loadWall_Top() {
        // Wall textures also live under STAGE_PATH, at "data/stage/wall/top.png", so size_percent
        // does not apply to them.
        manager.load(STAGE_PATH + "wall/top.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "wall/top.png", Texture.class);
    }

    /**
     * load the Wall Floor pattern
     *
     * @return the wall floor texture
     */
    public Texture loadWall_Floor_2() {
        // Resolves to "data/stage/wall/floor_2.png".
        manager.load(STAGE_PATH + "wall/floor_2.png", Texture.class);
        manager.finishLoading();
        return manager.get(STAGE_PATH + "wall/floor_2.png", Texture.class);
    }

    /**
     * loads the char's first texture and returns it
     *
     * @return char's first texture
     */
    public Texture loadAndGetRudolf_0() {
        // First loader that uses size_percent: the key becomes "data/rudolf_0_200.png". The field
        // is read twice, in load and in get, so both see the same value within one call.
        manager.load("data/rudolf_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/rudolf_0" + size_percent + ".png", Texture.class);
    }

    /**
     * loads the char's second texture and returns it
     *
     * @return the char's second texture
     */
    public Texture loadAndGetRudolf_1() {
        // Resolves to "data/rudolf_1_200.png" with the current suffix.
        manager.load("data/rudolf_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/rudolf_1" + size_percent + ".png", Texture.class);
    }

    /**
     * loads the char's third texture and returns it
     *
     * @return the char's third texture
     */
    public Texture loadAndGetRudolf_2() {
        // Resolves to "data/rudolf_2_200.png" with the current suffix.
        manager.load("data/rudolf_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/rudolf_2" + size_percent + ".png", Texture.class);
    }

    /**
     * load the Shurikens of Rudolf
     *
     * @return the shuriken texture
     */
    public Texture loadAndGetRudolf_Shuriken() {
        // The file read is "data/rudolf_ball_200.png", built from the base name "rudolf_ball".
        manager.load("data/rudolf_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/rudolf_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * loads the char's first texture and returns it
     *
     * @return char's first texture
     */
    public Texture loadAndGetBandit_0() {
        // Resolves to "data/bandit_0_200.png"; the bandit loaders follow the same pattern as the
        // ones above.
        manager.load("data/bandit_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/bandit_0" + size_percent + ".png", Texture.class);
    }

    /**
     * loads the char's second texture and returns it
     *
     * @return the char's second texture
     */
    public Texture loadAndGetBandit_1() {
        // Resolves to "data/bandit_1_200.png".
        manager.load("data/bandit_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/bandit_1" + size_percent + ".png", Texture.class);
    }

    /**
     * davis
     * energyball
     *
     * @return the energyball texture for this char
     */
    public Texture loadAndGetDavis_EnergyBall() {
        // Resolves to "data/davis_ball_200.png".
        manager.load("data/davis_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/davis_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * davis
     * first texture
     */
    public Texture loadAndGetDavis_0() {
        // Resolves to "data/davis_0_200.png"; unloadDavis_0 builds this same key, so the two must
        // stay in step.
        manager.load("data/davis_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/davis_0" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * davis first texture
     */
    public void unloadDavis_0() {
        // The isLoaded check makes the call do nothing when the texture was never loaded or was
        // already released, so it may be called repeatedly. The manager counts references, so if
        // loadAndGetDavis_0 ran twice, one unload drops one reference and the texture stays
        // loaded.
        if (manager.isLoaded("data/davis_0" + size_percent + ".png")) {
            // Once the manager's count for this key reaches zero, the Texture handed out by
            // loadAndGetDavis_0 is disposed, so callers must stop drawing with it after this call.
            manager.unload("data/davis_0" + size_percent + ".png");
            // Printed only when the guard passed, so the message marks an actual unload rather
            // than just a call.
            System.out.println("{{ DAVIS UNLOADED}}");
        }
    }

    /**
     * davis
     * second texture
     */
    public Texture loadAndGetDavis_1() {
        // Resolves to "data/davis_1_200.png", the key that unloadDavis_1 checks.
        manager.load("data/davis_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/davis_1" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * davis second texture
     */
    public void unloadDavis_1() {
        // Same guard as unloadDavis_0, but nothing is printed when the texture is released.
        if (manager.isLoaded("data/davis_1" + size_percent + ".png")) {
            manager.unload("data/davis_1" + size_percent + ".png");
        }
    }

    /**
     * davis
     * third texture
     */
    public Texture loadAndGetDavis_2() {
        // Resolves to "data/davis_2_200.png", the key that unloadDavis_2 checks.
        manager.load("data/davis_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/davis_2" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * davis third texture
     */
    public void unloadDavis_2() {
        // The guard makes repeated calls harmless; each successful call releases one reference
        // held by the manager.
        if (manager.isLoaded("data/davis_2" + size_percent + ".png")) {
            manager.unload("data/davis_2" + size_percent + ".png");
        }
    }

    /**
     * davis
     * fourth texture
     */
    public Texture loadAndGetDavis_3() {
        // Resolves to "data/davis_3_200.png".
        manager.load("data/davis_3" + size_percent + ".png", Texture.class);
        manager.finishLoading();

        return manager.get("data/davis_3" + size_percent + ".png", Texture.class);
    }

    /**
     * deep
     * energyball
     *
     * @return the energyball texture for this char
     */
    public Texture loadAndGetDeep_Ball() {
        // Resolves to "data/deep_ball_200.png".
        manager.load("data/deep_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/deep_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * deep
     * first texture
     */
    public Texture loadAndGetDeep_0() {
        // Resolves to "data/deep_0_200.png", the key checked by unloadDeep_0.
        manager.load("data/deep_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/deep_0" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * deep texture, first
     */
    public void unloadDeep_0() {
        // Does nothing unless "data/deep_0_200.png" is loaded in this instance's manager.
        if (manager.isLoaded("data/deep_0" + size_percent + ".png")) {
            manager.unload("data/deep_0" + size_percent + ".png");
        }
    }


    /**
     * deep
     * second texture
     */
    public Texture loadAndGetDeep_1() {
        // Resolves to "data/deep_1_200.png", paired with unloadDeep_1.
        manager.load("data/deep_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/deep_1" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * deep texture, second
     */
    public void unloadDeep_1() {
        // Guarded like the other unloaders, so calling it before the matching loader has run is
        // harmless.
        if (manager.isLoaded("data/deep_1" + size_percent + ".png")) {
            manager.unload("data/deep_1" + size_percent + ".png");
        }
    }

    /**
     * deep
     * third texture
     */
    public Texture loadAndGetDeep_2() {
        // Resolves to "data/deep_2_200.png", paired with unloadDeep_2.
        manager.load("data/deep_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/deep_2" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * deep texture, third
     */
    public void unloadDeep_2() {
        // Releases one reference to "data/deep_2_200.png" when it is loaded.
        if (manager.isLoaded("data/deep_2" + size_percent + ".png")) {
            manager.unload("data/deep_2" + size_percent + ".png");
        }
    }

    /**
     * dennis
     * energyball
     *
     * @return the energyball texture for the char
     */
    public Texture loadAndGetDennis_Ball() {
        // Resolves to "data/dennis_ball_200.png".
        manager.load("data/dennis_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/dennis_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * dennis
     * first texture
     */
    public Texture loadAndGetDennis_0() {
        // Resolves to "data/dennis_0_200.png", paired with unloadDennis_0.
        manager.load("data/dennis_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/dennis_0" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * dennis
     * texture, first
     */
    public void unloadDennis_0() {
        // Does nothing unless "data/dennis_0_200.png" is loaded in this manager.
        if (manager.isLoaded("data/dennis_0" + size_percent + ".png")) {
            manager.unload("data/dennis_0" + size_percent + ".png");
        }
    }

    /**
     * dennis
     * second texture
     */
    public Texture loadAndGetDennis_1() {
        // Resolves to "data/dennis_1_200.png", paired with unloadDennis_1.
        manager.load("data/dennis_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/dennis_1" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * dennis
     * texture, second
     */
    public void unloadDennis_1() {
        if (manager.isLoaded("data/dennis_1" + size_percent + ".png")) {
            manager.unload("data/dennis_1" + size_percent + ".png");
        }
    }

    /**
     * dennis
     * third texture
     */
    public Texture loadAndGetDennis_2() {
        // Resolves to "data/dennis_2_200.png", paired with unloadDennis_2.
        manager.load("data/dennis_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/dennis_2" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * dennis
     * texture, third
     */
    public void unloadDennis_2() {
        if (manager.isLoaded("data/dennis_2" + size_percent + ".png")) {
            manager.unload("data/dennis_2" + size_percent + ".png");
            // As in unloadDavis_0, the message appears only when a loaded texture was actually
            // released.
            System.out.println("{{ DENNIS UNLOADED}}");
        }
    }

    /**
     * jack
     * energyball
     *
     * @return the energyball texture for the char
     */
    public Texture loadAndGetJack_Ball() {
        // Resolves to "data/jack_ball_200.png".
        manager.load("data/jack_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/jack_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * jack
     * first texture
     */
    public Texture loadAndGetJack_0() {
        // Resolves to "data/jack_0_200.png"; the jack sheets have no unloader in this class, so
        // they stay in the manager once loaded.
        manager.load("data/jack_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/jack_0" + size_percent + ".png", Texture.class);
    }

    /**
     * jack
     * second texture
     */
    public Texture loadAndGetJack_1() {
        manager.load("data/jack_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/jack_1" + size_percent + ".png", Texture.class);
    }

    /**
     * mark
     * first texture
     */
    public Texture loadAndGetMark_0() {
        // Resolves to "data/mark_0_200.png".
        manager.load("data/mark_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/mark_0" + size_percent + ".png", Texture.class);
    }

    /**
     * mark
     * second texture
     */
    public Texture loadAndGetMark_1() {
        manager.load("data/mark_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/mark_1" + size_percent + ".png", Texture.class);
    }

    /**
     * louis
     * energyball
     *
     * @return the energyball texture for this char
     */
    public Texture loadAndGetLouis_Ball() {
        // Resolves to "data/louis_ball_200.png".
        manager.load("data/louis_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/louis_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * louis
     * first texture
     */
    public Texture loadAndGetLouis_0() {
        // Resolves to "data/louis_0_200.png"; the louis loaders that follow add _1 and _2.
        manager.load("data/louis_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/louis_0" + size_percent + ".png", Texture.class);
    }

    /**
     * louis
     * second texture
     */
    public Texture loadAndGetLouis_1() {
        manager.load("data/louis_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/louis_1" + size_percent + ".png", Texture.class);
    }

    /**
     * louis
     * third texture
     */
    public Texture loadAndGetLouis_2() {
        manager.load("data/louis_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/louis_2" + size_percent + ".png", Texture.class);
    }

    /**
     * monk
     * first texture
     */
    public Texture loadAndGetMonk_0() {
        // Resolves to "data/monk_0_200.png".
        manager.load("data/monk_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/monk_0" + size_percent + ".png", Texture.class);
    }

    /**
     * monk
     * second texture
     */
    public Texture loadAndGetMonk_1() {
        manager.load("data/monk_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/monk_1" + size_percent + ".png", Texture.class);
    }

    /**
     * woody
     * energyball
     *
     * @return the energyball texture for the char
     */
    public Texture loadAndGetWoody_Ball() {
        // Resolves to "data/woody_ball_200.png".
        manager.load("data/woody_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/woody_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * woody
     * first texture
     */
    public Texture loadAndGetWoody_0() {
        // Resolves to "data/woody_0_200.png", the key checked by unloadWoody_0.
        manager.load("data/woody_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/woody_0" + size_percent + ".png", Texture.class);
    }

    /**
     * Releases one reference to the woody_0 texture in this instance's manager; it does nothing
     * when that texture is not loaded.
     */
    public void unloadWoody_0() {
        if (manager.isLoaded("data/woody_0" + size_percent + ".png")) {
            manager.unload("data/woody_0" + size_percent + ".png");
            // Printed only after an actual release, so a missing message means the texture was not
            // loaded at the time of the call.
            System.out.println("{{ WOODY : UNLOADED }}");
        }
    }

    /**
     * woody
     * second texture
     */
    public Texture loadAndGetWoody_1() {
        // Resolves to "data/woody_1_200.png", paired with unloadWoody_1.
        manager.load("data/woody_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/woody_1" + size_percent + ".png", Texture.class);
    }

    public void unloadWoody_1() {
        if (manager.isLoaded("data/woody_1" + size_percent + ".png")) {
            manager.unload("data/woody_1" + size_percent + ".png");
        }
    }

    /**
     * woody
     * third texture
     */
    public Texture loadAndGetWoody_2() {
        // Resolves to "data/woody_2_200.png", paired with unloadWoody_2.
        manager.load("data/woody_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/woody_2" + size_percent + ".png", Texture.class);
    }

    public void unloadWoody_2() {
        if (manager.isLoaded("data/woody_2" + size_percent + ".png")) {
            manager.unload("data/woody_2" + size_percent + ".png");
        }
    }

    /**
     * henry
     * classic arrow bullet
     *
     * @return the texture of a classic arrow
     */
    public Texture loadAndGetHenry_Arrow() {
        // The plain arrow is the file numbered 1: "data/henry_arrow1_200.png".
        manager.load("data/henry_arrow1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/henry_arrow1" + size_percent + ".png", Texture.class);
    }

    /**
     * henry
     * fire arrow
     *
     * @return the fire arrow texture
     */
    public Texture loadAndGetHenry_FireArrow() {
        // The fire arrow is the file numbered 2: "data/henry_arrow2_200.png".
        manager.load("data/henry_arrow2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/henry_arrow2" + size_percent + ".png", Texture.class);
    }

    /**
     * henry
     * first texture
     *
     * @return the first texture of henry
     */
    public Texture loadAndGetHenry_0() {
        // Resolves to "data/henry_0_200.png", paired with unloadHenry_0.
        manager.load("data/henry_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/henry_0" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * henry
     * texture, first
     */
    public void unloadHenry_0() {
        // Same isLoaded guard as the other unloaders; a call while not loaded changes nothing.
        if (manager.isLoaded("data/henry_0" + size_percent + ".png")) {
            manager.unload("data/henry_0" + size_percent + ".png");
        }
    }

    /**
     * henry
     * second texture
     */
    public Texture loadAndGetHenry_1() {
        // Resolves to "data/henry_1_200.png", paired with unloadHenry_1.
        manager.load("data/henry_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/henry_1" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * henry
     * texture, second
     */
    public void unloadHenry_1() {
        if (manager.isLoaded("data/henry_1" + size_percent + ".png")) {
            manager.unload("data/henry_1" + size_percent + ".png");
        }
    }

    /**
     * henry
     * third texture
     */
    public Texture loadAndGetHenry_2() {
        // Resolves to "data/henry_2_200.png", paired with unloadHenry_2.
        manager.load("data/henry_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/henry_2" + size_percent + ".png", Texture.class);
    }

    /**
     * unload the
     * henry
     * texture, third
     */
    public void unloadHenry_2() {
        if (manager.isLoaded("data/henry_2" + size_percent + ".png")) {
            manager.unload("data/henry_2" + size_percent + ".png");
        }
    }

    /**
     * sorcerer
     * first texture
     *
     * @return the sorcerer's first texture
     */
    public Texture loadAndGetSorcerer_0() {
        // Resolves to "data/sorcerer_0_200.png".
        manager.load("data/sorcerer_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/sorcerer_0" + size_percent + ".png", Texture.class);
    }

    /**
     * sorcerer
     * second texture
     *
     * @return the sorcerer's second texture
     */
    public Texture loadAndGetSorcerer_1() {
        manager.load("data/sorcerer_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/sorcerer_1" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/knight_0_200.png" with the same blocking load, finishLoading and get sequence as
     * every loader above.
     */
    public Texture loadAndGetKnight_0() {
        manager.load("data/knight_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/knight_0" + size_percent + ".png", Texture.class);
    }

    public Texture loadAndGetKnight_1() {
        manager.load("data/knight_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/knight_1" + size_percent + ".png", Texture.class);
    }

    /**
     * The base name has an underscore ("justin_ball"), although the method name joins the words:
     * "data/justin_ball_200.png".
     */
    public Texture loadAndGetJustinBall() {
        manager.load("data/justin_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/justin_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/skull_ball_200.png".
     */
    public Texture loadAndGetSkullBall() {
        manager.load("data/skull_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/skull_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/justin_0_200.png"; loadAndGetJustin_1 below differs only in the digit.
     */
    public Texture loadAndGetJustin_0() {
        manager.load("data/justin_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/justin_0" + size_percent + ".png", Texture.class);
    }

    public Texture loadAndGetJustin_1() {
        manager.load("data/justin_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/justin_1" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/firen_exp_200.png", using the short base name "firen_exp".
     */
    public Texture loadAndGetFiren_Explosion() {
        manager.load("data/firen_exp" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/firen_exp" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/firen_ball_200.png".
     */
    public Texture loadAndGetFiren_Ball() {
        manager.load("data/firen_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/firen_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/firen_0_200.png"; the next two methods load _1 and _2.
     */
    public Texture loadAndGetFiren_0() {
        manager.load("data/firen_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/firen_0" + size_percent + ".png", Texture.class);
    }

    public Texture loadAndGetFiren_1() {
        manager.load("data/firen_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/firen_1" + size_percent + ".png", Texture.class);
    }

    public Texture loadAndGetFiren_2() {
        manager.load("data/firen_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/firen_2" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/freeze_wall_200.png".
     */
    public Texture loadAndGetFreeze_Wall() {
        manager.load("data/freeze_wall" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/freeze_wall" + size_percent + ".png", Texture.class);
    }

    /**
     * The base name is plain "storm", with no "freeze" prefix, so the key is "data/storm_200.png".
     */
    public Texture loadAndGetFreeze_Storm() {
        manager.load("data/storm" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/storm" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/freeze_ball_200.png".
     */
    public Texture loadAndGetFreeze_Ball() {
        manager.load("data/freeze_ball" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/freeze_ball" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/freeze_0_200.png"; the last two methods load _1 and _2 in the same way.
     */
    public Texture loadAndGetFreeze_0() {
        manager.load("data/freeze_0" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/freeze_0" + size_percent + ".png", Texture.class);
    }

    public Texture loadAndGetFreeze_1() {
        manager.load("data/freeze_1" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/freeze_1" + size_percent + ".png", Texture.class);
    }

    /**
     * Loads "data/freeze_2_200.png"; like the other loaders it blocks until the file is ready and
     * then returns the cached Texture.
     */
    public Texture loadAndGetFreeze_2() {
        manager.load("data/freeze_2" + size_percent + ".png", Texture.class);
        manager.finishLoading();
        return manager.get("data/freeze_2" + size_percent + ".png", Texture.class);
    }


}
