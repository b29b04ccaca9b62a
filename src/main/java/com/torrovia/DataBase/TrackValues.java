/*
 * Carries one GPS track point between DatabaseHandler and its callers as plain strings: user id,
 * latitude, longitude, tracking time, a status and the row's _id. addtrackvalues reads the first
 * four fields, and getAllTrack fills them plus the id through the setters.
 */
package com.torrovia.DataBase;

public class TrackValues {
	
	// private variables
		 String Latitude;
	        /**
	         * Status starts as an empty string rather than null, and no DatabaseHandler method
	         * stores or loads it.
	         */
	        String UserId,Status = "",Longitude;
	        String TrackingTime;
	        String _primaryid;
	        
	        /**
	         * Leaves _primaryid null; getAllTrack sets it when it reads a row back.
	         */
	        public TrackValues(String userid, String latitude, String longitude, String trackingTime,String Status){
	          
	            this.UserId = userid;
	            this.Latitude = latitude;
	            this.Longitude = longitude;
	            this.TrackingTime = trackingTime;
	            this.Status=Status;
	        }
	        
	        /**
	         * getAllTrack uses this constructor and fills each field through the setters, so
	         * Status stays empty.
	         */
	        public TrackValues() {
			}

			public String getLatitude()
	        {
	            return Latitude;
	        }

	        public void setLatitude(String latitude)
	        {
	            this.Latitude = latitude;
	        }

	        public String getTrackingTime()
	        {
	            return TrackingTime;
	        }

	        public void setTrackingTime(String trackingTime)
	        {
	            this.TrackingTime = trackingTime;
	        }

	        public String getStatus()
	        {
	            return Status;
	        }

	        public void setStatus(String status)
	        {
	            this.Status = status;
	        }

	        public String getUserId()
	        {
	            return UserId;
	        }

	        public void setUserId(String userId)
	        {
	            this.UserId = userId;
	        }

	        public String getLongitude()
	        {
	            return Longitude;
	        }

	        public void setLongitude(String longitude)
	        {
	            this.Longitude = longitude;
	        }

			/**
			 * Holds the table's _id as text, as read by getAllTrack; passing it to deleteTrack
			 * removes that row.
			 */
			public String get_primaryid() {
				return _primaryid;
			}

			public void set_primaryid(String _primaryid) {
				this._primaryid = _primaryid;
			}

}
