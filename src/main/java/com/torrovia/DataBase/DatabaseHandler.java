/*
 * Stores GPS track points in one SQLite table and hands them back per user. SQLiteOpenHelper calls
 * onCreate on a fresh database and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. Rows are written by addtrackvalues from TrackValues objects, read back as
 * TrackValues by getAllTrack or as a raw cursor by GetAllLOcationSet, and removed by id, by time
 * or all at once. Most methods open the helper's database and close it before returning, while
 * getMyWritableDatabase and close share one static handle across all instances.
 */
package com.torrovia.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper{
	
	/**
	 * Shared by every instance of the handler. getMyWritableDatabase opens it lazily, and close
	 * sets it back to null so the next call reopens it.
	 */
	public static SQLiteDatabase db;
	/**
	 * Passed to the helper; raising it makes the framework call onUpgrade with the old stored
	 * version.
	 */
	private static final int DATABASE_VERSION = 20;
	private static final String DATABASE_NAME = "bizgazetrack";
	private static final String TABLE_TRACK = "gpstrack";
	   private static final String KEY_ID = "_id";
	   private static final String KEY_STATUS = "GpsUploadStatus";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TRACK_TABLE = null;
		try{
			// This column order fixes the cursor indices 0 to 4 that getAllTrack reads: _id, user
			// id, latitude, longitude, time. Exceptions from execSQL are caught and ignored here.
			CREATE_TRACK_TABLE = "CREATE TABLE " + TABLE_TRACK + "("
						+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
		         		+ "TorroviaUserid VARCHAR,"
			            + "TorroviaLattitude VARCHAR," + "TorroviaLongitude VARCHAR,"
			            + "BizazeTrackTime VARCHAR" + ")";
			db.execSQL(CREATE_TRACK_TABLE);
			}catch(Exception e)
			{}
	}
	
	
	public SQLiteDatabase getMyWritableDatabase()
	{
		
		// Reopens when the cached handle is missing or was closed, for example after close() set
		// it to null.
		if(db == null || !db.isOpen())
		{
			db = this.getWritableDatabase();	
		}
		return db;
	}
	@Override
	public void close() {
		super.close();
		if(db != null)
		{
			db.close();
			db = null;
		}
	}
	 @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // Only databases older than version 2 get the table created here; an upgrade from, say, 19
       // to 20 leaves the schema as it is.
       if (oldVersion < 2) {
		   try{
        this.onCreate(db);
		   }catch(Exception e)
		   {
			   
		   }
       }
    }
	// Adding a new track point
		public boolean addtrackvalues(TrackValues track_val) {
			boolean result=false;
			 try{
			 SQLiteDatabase db = this.getWritableDatabase();
	 
		        ContentValues values = new ContentValues();
		        values.put("TorroviaUserid", track_val.getUserId());
		        values.put("TorroviaLattitude", track_val.getLatitude());
		        values.put("TorroviaLongitude", track_val.getLongitude());
		        values.put("BizazeTrackTime",track_val.getTrackingTime());
		        // Inserting Row
		       
		        if(db.insert(TABLE_TRACK, null, values)!=-1){
		       result=true;
		     }
		        else
		        {result=false;}
		        db.close(); 
			 }catch(Exception e)
			 {
				 
			 }
		       return result;
		}
		
		// Getting all track points of a user
		public List<TrackValues> getAllTrack(String userid) {
			List<TrackValues> trackList = new ArrayList<TrackValues>();
			 try{
			   String selectQuery = "SELECT  * FROM " + TABLE_TRACK + " WHERE TorroviaUserid = ?" ;
			   SQLiteDatabase db = this.getWritableDatabase();
			  
			     // String.valueOf turns a null userid into the text "null", which then matches
			     // only rows holding that text.
			     Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userid) }); 
			 
			   // looping through all rows and adding to list
			  	if (cursor.moveToFirst()) {
			           do {
			           		TrackValues TV = new TrackValues();
			           	TV.set_primaryid(cursor.getString(0));
			           	TV.setUserId(cursor.getString(1));
			           	TV.setLatitude(cursor.getString(2));
			           	TV.setLongitude(cursor.getString(3));
			           	TV.setTrackingTime(cursor.getString(4));
			               // Adding track point to list
			           	trackList.add(TV);
			           } while (cursor.moveToNext());
			       }
			  
			  	if(cursor != null){
	            cursor.close(); 
			  	}
			  	 db.close();
			  
			 }catch(Exception e)
			 {
				
			 }
			   // If an exception is thrown partway through the loop, the rows collected so far are
			   // still returned; no match gives an empty list.
			   return trackList;
			}
		public void deleteTrack(String trackId) {
		
			try{
			   SQLiteDatabase db = this.getWritableDatabase();
			   db.delete(TABLE_TRACK, KEY_ID + " = ?",new String[] { trackId });
			   db.close();
			 }catch(Exception e)
			 {
				 
			 }
			
			}
		
		public void Delete_AllTrack() {
			try{
				SQLiteDatabase db = this.getWritableDatabase();
				    db.delete(TABLE_TRACK, null, null);
				    db.close();
				    }
				    catch(Exception e){
				    	e.printStackTrace();
				    }
		}
		
		/**
		 * Unlike deleteTrack and Delete_AllTrack, this method does not catch exceptions, so they
		 * reach the caller.
		 */
		public void DeleteTrackByTrackTime(String Time){
			SQLiteDatabase database = this.getWritableDatabase();
			database.execSQL("DELETE FROM "+TABLE_TRACK+ " WHERE BizazeTrackTime= ?", new Object[] { String.valueOf(Time) });
			database.close();
		}
		
		/**
		 * Removes every row, as Delete_AllTrack does, but without catching exceptions.
		 */
		public void DeleteTrackValues(){
			SQLiteDatabase database = this.getWritableDatabase();
			database.execSQL("DELETE FROM "+TABLE_TRACK);
			database.close();
		}
		
		/**
		 * Returns at most 100 rows for the user and leaves the cursor open; the caller must close
		 * it.
		 */
		public Cursor GetAllLOcationSet(String UserId)
		{
			String selectQuery = "SELECT  * FROM " + TABLE_TRACK + " WHERE TorroviaUserid = ? LIMIT 100 ";
			Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[] { String.valueOf(UserId) });
			return cursor;
		}
		
		/**
		 * Counts the rows of all users by running SELECT * and reading the cursor size; returns 0
		 * if the query throws.
		 */
		public int getTrackListCount() {
			int Count=0;
			try{
				
			  String countQuery = "SELECT  * FROM " + TABLE_TRACK;
			  Cursor cursor = this.getReadableDatabase().rawQuery(countQuery, null);
			  Count=cursor.getCount();
			  cursor.close();

			}
			  catch(Exception e)
				 {
					e.printStackTrace();
				 }
			  return Count;
			}
		
	
}
