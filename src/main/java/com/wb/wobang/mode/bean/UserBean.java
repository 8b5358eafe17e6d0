/*
 * Holds one user's profile data in two parts, a user section and a coach section, each a nested
 * static class with its own getters and setters. The coach section nests two more holders for the
 * figures stored under live_data and live_course_data. No method reads or combines fields across
 * sections; each getter returns only its own field. Most String getters replace null with a
 * default so display code can skip a null check. Nested objects are returned as stored, so a
 * caller must check each section and both coach sub-objects for null before reading from them.
 */
package com.wb.wobang.mode.bean;

public class UserBean {

    /**
     * Both sections start null and their getters return them unchanged, so either one can be
     * absent independently of the other.
     */
    private UserInfoBean user_info;
    private CoachInfoBean coach_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public CoachInfoBean getCoach_info() {
        return coach_info;
    }

    public void setCoach_info(CoachInfoBean coach_info) {
        this.coach_info = coach_info;
    }

    /**
     * Distinct from the top-level UserInfoBean class in this package: this one carries
     * user_balance but no username, password or live_sign, so the two are not interchangeable.
     */
    public static class UserInfoBean {

        private String user_nickname;
        private String user_head_img;
        private String user_have_wbc_num;
        /**
         * The int flags and counts read 0 when never set, so an unset value looks the same as an
         * explicit 0.
         */
        private int is_reg_coach;
        private String coach_status;
        private int unread_msg_num;
        private String invite_code;
        private int is_super_people;
        private String user_balance;

        /**
         * Null becomes "", so the balance is never null but may be empty; code that parses it as a
         * number must handle that case.
         */
        public String getUser_balance() {
            return user_balance == null ? "" : user_balance;
        }

        public void setUser_balance(String user_balance) {
            this.user_balance = user_balance;
        }

        public String getUser_nickname() {
            return user_nickname == null ? "" : user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_head_img() {
            return user_head_img == null ? "" : user_head_img;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        /**
         * The only getter in this class that falls back to "0" rather than "", so a missing count
         * still shows and parses as zero.
         */
        public String getUser_have_wbc_num() {
            return user_have_wbc_num == null ? "0" : user_have_wbc_num;
        }

        public void setUser_have_wbc_num(String user_have_wbc_num) {
            this.user_have_wbc_num = user_have_wbc_num;
        }

        public int getIs_reg_coach() {
            return is_reg_coach;
        }

        public void setIs_reg_coach(int is_reg_coach) {
            this.is_reg_coach = is_reg_coach;
        }

        /**
         * Unlike the other String getters here, this returns the field unchanged and may yield
         * null; the coach section's getCoach_status falls back to "" instead.
         */
        public String getCoach_status() {
            return coach_status;
        }

        public void setCoach_status(String coach_status) {
            this.coach_status = coach_status;
        }

        public int getUnread_msg_num() {
            return unread_msg_num;
        }

        public void setUnread_msg_num(int unread_msg_num) {
            this.unread_msg_num = unread_msg_num;
        }

        public String getInvite_code() {
            return invite_code == null ? "" : invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getIs_super_people() {
            return is_super_people;
        }

        public void setIs_super_people(int is_super_people) {
            this.is_super_people = is_super_people;
        }
    }

    /**
     * Coach-side data: account strings, an int room id and the two nested statistics holders. Here
     * coach_status and unread_msg_num are both Strings, while the user section stores
     * unread_msg_num as an int.
     */
    public static class CoachInfoBean {

        private String coach_name;
        private String coach_head_img;
        private String is_can_live;
        private String coach_status;
        private String unread_msg_num;
        private String username;
        private String password;
        private int clive_room_id;
        private String clive_room_push_url;
        private LiveDataBean live_data;
        private LiveCourseDataBean live_course_data;

        public String getCoach_name() {
            return coach_name == null ? "" : coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getCoach_head_img() {
            return coach_head_img == null ? "" : coach_head_img;
        }

        public void setCoach_head_img(String coach_head_img) {
            this.coach_head_img = coach_head_img;
        }

        public String getIs_can_live() {
            return is_can_live == null ? "" : is_can_live;
        }

        public void setIs_can_live(String is_can_live) {
            this.is_can_live = is_can_live;
        }

        public String getCoach_status() {
            return coach_status == null ? "" : coach_status;
        }

        public void setCoach_status(String coach_status) {
            this.coach_status = coach_status;
        }

        /**
         * Falls back to "", not "0", so a missing count arrives as an empty string, which
         * Integer.parseInt rejects with NumberFormatException.
         */
        public String getUnread_msg_num() {
            return unread_msg_num == null ? "" : unread_msg_num;
        }

        public void setUnread_msg_num(String unread_msg_num) {
            this.unread_msg_num = unread_msg_num;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Primitive, so an absent room id reads as 0.
         */
        public int getClive_room_id() {
            return clive_room_id;
        }

        public void setClive_room_id(int clive_room_id) {
            this.clive_room_id = clive_room_id;
        }

        public String getClive_room_push_url() {
            return clive_room_push_url == null ? "" : clive_room_push_url;
        }

        public void setClive_room_push_url(String clive_room_push_url) {
            this.clive_room_push_url = clive_room_push_url;
        }

        /**
         * Returned as stored with no default object, unlike the String getters around it; this is
         * null unless set.
         */
        public LiveDataBean getLive_data() {
            return live_data;
        }

        public void setLive_data(LiveDataBean live_data) {
            this.live_data = live_data;
        }

        /**
         * Like getLive_data, this may return null.
         */
        public LiveCourseDataBean getLive_course_data() {
            return live_course_data;
        }

        public void setLive_course_data(LiveCourseDataBean live_course_data) {
            this.live_course_data = live_course_data;
        }

        /**
         * Groups four statistics, all held as Strings that default to "" when null; none of them
         * are parsed or summed here.
         */
        public static class LiveDataBean {

            private String total_duration;
            private String general_concern;
            private String total_reward;
            private String max_visit_num;

            public String getTotal_duration() {
                return total_duration == null ? "" : total_duration;
            }

            public void setTotal_duration(String total_duration) {
                this.total_duration = total_duration;
            }

            public String getGeneral_concern() {
                return general_concern == null ? "" : general_concern;
            }

            public void setGeneral_concern(String general_concern) {
                this.general_concern = general_concern;
            }

            public String getTotal_reward() {
                return total_reward == null ? "" : total_reward;
            }

            public void setTotal_reward(String total_reward) {
                this.total_reward = total_reward;
            }

            public String getMax_visit_num() {
                return max_visit_num == null ? "" : max_visit_num;
            }

            public void setMax_visit_num(String max_visit_num) {
                this.max_visit_num = max_visit_num;
            }
        }

        /**
         * Four course figures, all Strings that default to "" when null; any arithmetic on them,
         * such as totals or rates, happens outside this class.
         */
        public static class LiveCourseDataBean {

            private String total_income;
            private String total_class_num;
            private String service_num;
            private String good_rate;

            public String getTotal_income() {
                return total_income == null ? "" : total_income;
            }

            public void setTotal_income(String total_income) {
                this.total_income = total_income;
            }

            public String getTotal_class_num() {
                return total_class_num == null ? "" : total_class_num;
            }

            public void setTotal_class_num(String total_class_num) {
                this.total_class_num = total_class_num;
            }

            public String getService_num() {
                return service_num == null ? "" : service_num;
            }

            public void setService_num(String service_num) {
                this.service_num = service_num;
            }

            public String getGood_rate() {
                return good_rate == null ? "" : good_rate;
            }

            public void setGood_rate(String good_rate) {
                this.good_rate = good_rate;
            }
        }
    }
}
