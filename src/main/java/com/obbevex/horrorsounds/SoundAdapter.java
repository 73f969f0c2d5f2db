/*
 * Supplies the main grid with one button per entry of the index-aligned soundIds and soundTitles
 * arrays, 70 cells in all. Cell 0 opens the publisher's market listing when the market app is
 * installed, and cell 1 opens the help screen. The last two cells are invisible, as is cell 0 when
 * the market app is absent, and every other cell plays its raw sound. One static MediaPlayer is
 * shared by all cells and adapter instances: each tap replaces it, and the activity's lifecycle
 * calls releasePlayer to free it.
 */
package com.obbevex.horrorsounds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.obbevex.common.MarketHelper;

class SoundAdapter extends BaseAdapter {

	/**
	 * -100 matches no sound resource id, so the first tap never counts as a repeat.
	 */
	private int lastPlayedId = -100;
	
	/**
	 * Static, so at most one sound plays at a time across every adapter instance; null means no
	 * player is held.
	 */
	public static MediaPlayer player = null;
	
	/**
	 * Stops, frees and clears the player so the next tap starts with a fresh one; calling it while
	 * null does nothing.
	 */
	public static void releasePlayer(){
		if (player != null){
			player.stop();
			player.release();
			player = null;
		}
	}
	/**
	 * Index-aligned with soundTitles and with grid positions. Entries 0, 1 and the last two are
	 * null because those cells are not sounds, so the 66 sounds sit at positions 2 through 67. A
	 * new sound must go into both arrays at the same index.
	 */
	public static Integer[] soundIds = {
			null, null,
			R.raw.clock_midnight,
			R.raw.brains,
			R.raw.chains,
			R.raw.crow,
			R.raw.demon_girl_mummy,
			R.raw.demon_girl_song,
			R.raw.door1,
			R.raw.door2,
			R.raw.evil_laugh,
			R.raw.evil_laughts,
			R.raw.ghost_scream,
			R.raw.group_scream,
			R.raw.heartbeat,
			R.raw.heart_rate_monitor,
			R.raw.i_will_kill_you,
			R.raw.loud_scream,
			R.raw.riff_dramatic_piano,
			R.raw.riff_horror_piano,
			R.raw.riff_phased_drops,
			R.raw.riff_tonal_adventures,
			R.raw.thunder,
			R.raw.train_hits_guy,
			R.raw.witch_laugh,
			R.raw.wolves,
			R.raw.woman_psycho_scream,
			R.raw.zombies,
			R.raw.male_loud_scream,
			R.raw.monster_scream,
			R.raw.movie_freaky,
			R.raw.old_door,
			R.raw.evil_words,
			R.raw.strange_owl_2,
			R.raw.hells_chorus,
			R.raw.girls_singing_creepy,
			R.raw.insane_laughter_reverb,
			R.raw.scary_scape,
			R.raw.women_crazy_screams,
			R.raw.noise,
			R.raw.radio_tuning,
			R.raw.piano_stab,
			R.raw.hangar_scream,
			R.raw.eerie_women_singing,
			R.raw.tv_blackout,
			R.raw.strange_owl,
			R.raw.evil_incantation,
			R.raw.crazy_bats,
			R.raw.ghostly_eerie,
			R.raw.tyrannosaurus_rex,
			R.raw.timebomb,
			R.raw.footsteps,
			R.raw.seven_days,
			R.raw.buzzsaw,	
			R.raw.gunfire_in_crowd,
			R.raw.godzilla_roar,
			R.raw.tornado_siren,
			R.raw.crazy_laughter_,
			R.raw.deep_breadth_,
			R.raw.demonic_whispers_,
			R.raw.demonic_whispers_2_,
			R.raw.evil_spellcasting_,
			R.raw.heavy_ambient_,
			R.raw.horrifying_breath_,
			R.raw.leave_message_,
			R.raw.reverted_whispers_,
			R.raw.scary_ambient_,
			R.raw.scary_individual_,
			null,
			null
			
	};

	/**
	 * Button labels and saved file names, one per soundIds entry at the same index.
	 */
	public static String[] soundTitles = {
		null, null,
		"Clock midnight",
		"Zombies want brains",
		"Chains",
		"Crow",
		"Demon girl mummy",
		"Demon girl song",
		"Squeaky door 1",
		"Squeaky door 2",
		"Evil laugh 1",
		"Evil laugh 2",
		"Banshee",
		"Group scream",
		"Heartbeat",
		"Vanishing hearbeat",
		"I will kill you",
		"Loud scream",
		"Dramatic piano",
		"Horror piano",
		"Phased drops",
		"Tonal adventures",
		"Thunder",
		"Train hits guy",
		"Witch crazy laugh",
		"Pack of wolves",
		"Woman psycho scream",
		"Pack of zombies",
		"Male loud scream",
		"Monster scream",
		"Movie freaky",
		"Old door",
		"Evil words",
		"Strange owl 2",
		"Hells chorus",
		"Girls singing creepy",
		"Insane laughter reverb",
		"Scary scape",
		"Women crazy screams",
		"Noise",
		"Radio tuning",
		"Piano stab",
		"Hangar scream",
		"Eerie women singing",
		"Tv blackout",
		"Strange owl",
		"Evil incantation",
		"Crazy bats",
		"Ghostly eerie",
		"Tyrannosaurus rex",
		"Time bomb",
		"Footsteps",
		"Seven days",
		"Buzzsaw",	
		"Gunfire in crowd",
		"Godzilla roar",
		"Tornado siren",
		"Crazy laughter",
		"Deep breath",
		"Demonic whispers",
		"Demonic whispers 2",
		"Evil spellcasting",
		"Heavy ambient",
		"Horrifying breath",
		"Leave message",
		"Reverted whispers",
		"Scary ambient",
		"Scary individual",
		null,
		null
		
	
	};
	 
	
	public SoundAdapter(Context c) {
		context = c;
	}
	
	public int getCount() {
		// Placeholder entries count too, so the grid has 70 positions.
		return soundIds.length;
	}
	
	public Object getItem(int position) {
		return soundIds[position];
	}
	
	public long getItemId(int position) {
		// Every item reports id 0; the activity identifies cells by position instead.
		return 0;
	}
	
	// create a new Button for each item referenced by the Adapter
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		Button b;
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			b = new Button(context);
		} else {
			b = (Button) convertView;
		}
		// A recycled button may come from any kind of cell, so visibility, long-click and the
		// listener are reset before a branch configures it.
		b.setVisibility(Button.VISIBLE);
		b.setLongClickable(false);
		b.setOnClickListener(null);
		
		// The market check repeats each time cell 0 is bound. When it fails, cell 0 skips the Help
		// test and lands in the invisible branch.
		if (position == 0 && MarketHelper.checkMarketAvailability(context)){
			b.setTextColor(Color.BLACK);
			b.setText("More apps!");
			b.setBackgroundResource(R.drawable.my_apps_selector);
			b.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					context.startActivity(MarketHelper.getMyAppsIntent());
				}
			});
		} else if (position == 1){
			b.setTextColor(Color.BLACK);
			b.setText("Help");
			b.setBackgroundResource(R.drawable.my_apps_selector);
			b.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, HelpActivity.class));
					
				}
			});
		} else if (position == 0 || position == soundIds.length-2 || position == soundIds.length-1){
			// cell 0 without the market app and the trailing placeholder cells stay invisible
			b.setText(" ");
			b.setVisibility(Button.INVISIBLE);
		} else {
			b.setTextColor(Color.WHITE);
			b.setText(soundTitles[position]);
			b.setBackgroundResource(R.drawable.button_background_selector);
			// Long-click is enabled only for sound cells, letting a held sound button open the
			// grid's context menu.
			b.setLongClickable(true);
			b.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// tapping the sound that is playing stops it; otherwise play the tapped one
					boolean stop = false;
					// A playing player is stopped and noted, and any existing player is released.
					// A new one starts unless the tapped sound is the one just stopped. Example:
					// tapping Thunder while it plays stops it; tapping Thunder again, tapping it
					// after it finished, or tapping Crow while Thunder plays starts that sound.
					if (player != null){
						if (player.isPlaying()){
							player.stop();
							stop = true;
						}
						player.release();
						player = null;
					} 
					if (!stop || soundIds[position] != lastPlayedId){
						player = MediaPlayer.create(context, soundIds[position]);   
						// lastPlayedId belongs to this adapter while the player is static, so the
						// stop toggle only recognises sounds started through this adapter.
						lastPlayedId = soundIds[position];
						player.start(); 
					}
				}
			});
		}
		
		return b;
	
		
	}
	
    /**
     * Set once in the constructor and used to create buttons and players and to start activities.
     */
    private Context context;
    
}
