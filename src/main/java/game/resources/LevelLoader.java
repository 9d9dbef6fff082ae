/*
 * Builds a level's physics bodies and actors from an XML file and keeps typed lists that the game
 * reads back through getters. The constructor parses levels/lvl<n>.xml into parallel lists of
 * names, positions and rotations. It then turns each entry into a body or marker, chosen by
 * substrings of its name, and wraps each one in an actor. Every built item goes into actors, while
 * balls, goods, blinds and bads also keep their model objects. Parse failures surface as
 * GdxRuntimeException.
 */
package game.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import entity.Entity;

import app.actor.BadBallActor;
import app.actor.BlindActor;
import app.actor.BounceActor;
import app.actor.ColorBallActor;
import app.actor.GoodBallActor;
import app.actor.OrotActor;
import app.actor.SpinnerActor;
import app.actor.WallActor;

import app.level.entities.DynamicBall;
import app.level.entities.LevelMarker;
import app.level.entities.SpinnerTrap;
import app.level.entities.StaticBall;
import app.level.entities.SwingingBar;
import app.level.entities.WallBlock;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import jalbevik.LevelData;
import jalbevik.LevelHandler;

public class LevelLoader {
	
	/**
	 * Every actor for the level, in XML order; clear sets it to null.
	 */
	private Array<Entity> actors;
	private Array<DynamicBall> balls;
	private Array<LevelMarker> goods;
	private Array<LevelMarker> blinds;
	private Array<LevelMarker> bads;
	private World world;

	public LevelLoader(World world, int level) {
		this.world = world;
		balls = new Array<DynamicBall>();
		goods = new Array<LevelMarker>();
		blinds = new Array<LevelMarker>();
		bads = new Array<LevelMarker>();
		actors = new Array<Entity>();
		buildLevel(level);
	}

	private void buildLevel(int level) {
		LevelData data = parseLevelXml(level);

		// The name decides the type, tested in this order, and the first matching substring wins:
		// a name containing both Ball and wall becomes a ball. Matching is case-sensitive, and
		// names that match nothing are skipped.
		for (int i = 0; i < data.getNames().size(); i++) {
			if (data.getNames().get(i).contains("Ball")) {
				// Y is negated on the way in, so an entry at y 4 is placed at world y -4; x and
				// rotation pass through unchanged.
				balls.add(new DynamicBall(world, data.getXPositions().get(i), -data.getYPositions().get(i),
						data.getRotations().get(i), data.getNames().get(i)));
				// The actor wraps the ball just added, read back as the last element.
				actors.add(new ColorBallActor(balls.get(balls.size - 1)));
			} else if (data.getNames().get(i).contains("Good")) {
				goods.add(new LevelMarker(data.getXPositions().get(i), -data.getYPositions().get(i),
						data.getRotations().get(i), data.getNames().get(i)));
				actors.add(new GoodBallActor(goods.get(goods.size - 1)));
			} else if (data.getNames().get(i).contains("wall")) {
				actors.add(new WallActor(new WallBlock(world, data.getXPositions().get(i), -data.getYPositions().get(i),
						data.getRotations().get(i), data.getNames().get(i))));
			} else if (data.getNames().get(i).contains("blind")) {
				blinds.add(new LevelMarker(data.getXPositions().get(i), -data.getYPositions().get(i),
						data.getRotations().get(i), data.getNames().get(i)));
				actors.add(new BlindActor(blinds.get(blinds.size - 1)));
			} else if (data.getNames().get(i).contains("bad")) {
				bads.add(new LevelMarker(data.getXPositions().get(i), -data.getYPositions().get(i),
						data.getRotations().get(i), data.getNames().get(i)));
				actors.add(new BadBallActor(bads.get(bads.size - 1)));
			} else if (data.getNames().get(i).contains("orot")) {
				actors.add(new OrotActor(new SpinnerTrap(world, data.getXPositions().get(i),
						-data.getYPositions().get(i), data.getRotations().get(i), data.getNames().get(i))));
			} else if (data.getNames().get(i).contains("rot")) {
				actors.add(new SpinnerActor(new SwingingBar(world, data.getXPositions().get(i),
						-data.getYPositions().get(i), data.getRotations().get(i), data.getNames().get(i))));
			} else if (data.getNames().get(i).contains("bounce")) {
				actors.add(new BounceActor(new StaticBall(world, data.getXPositions().get(i),
						-data.getYPositions().get(i), data.getRotations().get(i), data.getNames().get(i))));
			}
		}
		// The parsed data is no longer needed once every entry has been built, so it is cleared.
		data.clear();
	}

	/**
	 * Parses levels/lvl<level>.xml from the internal files, so level 3 reads levels/lvl3.xml, and
	 * returns what LevelHandler collected.
	 */
	private LevelData parseLevelXml(int level) {
		LevelData levelDataResult = null;
		try {
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// LevelHandler matches local names, which only a namespace-aware parser reports.
			parserFactory.setNamespaceAware(true);
			SAXParser parser = parserFactory.newSAXParser();
			XMLReader xreader = parser.getXMLReader();
			try {
				// External entities are turned off so the level file cannot pull other files into
				// the parse.
				xreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// The parser does not support these features and keeps its defaults.
			}
			LevelHandler levelHandler = new LevelHandler();
			xreader.setContentHandler(levelHandler);
			// Try-with-resources closes the stream whether parsing succeeds or throws.
			try (InputStream inputStream = Gdx.files.internal("levels/lvl" + level + ".xml").read()) {
				xreader.parse(new InputSource(inputStream));
			}
			levelDataResult = levelHandler.getData();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// The parser cannot be created or the file cannot be read or parsed.
			throw new GdxRuntimeException("Cannot load level " + level, e);
		}
		return levelDataResult;
	}

	/**
	 * Drops the references to actors, balls, goods and blinds, so their getters return null
	 * afterwards.
	 */
	public void clear() {
		if (actors != null) {
			actors = null;
		}
		
		if (balls != null) {
			balls = null;
		}
		if (goods != null) {
			goods = null;
		}
		if (blinds != null) {
			blinds = null;
		}
		
	}

	public Array<LevelMarker> getBads() {
		return bads;
	}

	public Array<DynamicBall> getBalls() {
		return balls;
	}

	public Array<LevelMarker> getBlinds() {
		return blinds;
	}

	public Array<Entity> getActors() {
		return actors;
	}

	public Array<LevelMarker> getGoods() {
		return goods;
	}
}
