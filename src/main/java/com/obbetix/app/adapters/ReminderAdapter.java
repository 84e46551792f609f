/*
 * Binds a list of ReminderModel into RecyclerView rows. onCreateViewHolder inflates rv_reminder,
 * and the ViewHolder looks up the time, days and delete views once. onBindViewHolder fills those
 * views per position. Deleting is not done here: the row's id goes to the deleteInter given
 * through setInterface, so that must be set before any delete tap. The list is read on each bind
 * and each count, so changes to it show once the adapter is notified.
 */
package com.obbetix.app.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbetix.app.R;
import com.obbetix.app.utils.ReminderModel;

import java.util.List;

/**
 * One row a reminder: its time, its days and a delete control that reports the reminder's id.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    /**
     * The list passed to the constructor, held as given, so the caller and the adapter share it.
     */
    private List<ReminderModel> reminders;
    private Context context;
    private deleteInter listener;

    /**
     * Callback through which a row reports which stored reminder to remove, by its database id.
     */
    public interface deleteInter {
        void onDoDelete(int id);
    }

    public ReminderAdapter(List<ReminderModel> reminders, Context context) {
        this.reminders = reminders;
        this.context = context;
    }

    public void setInterface(deleteInter deleteInter) {
        listener = deleteInter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The time is shown as stored, such as "07:30 PM". The days line below turns ["Mon","Wed"]
        // into "Mon, Wed".
        final ReminderModel reminder = reminders.get(position);
        holder.time.setText(reminder.time);
        // repeat is the stored JSON list, such as ["Mon","Wed"].
        holder.days.setText(TextUtils.join(", ", new Gson().fromJson(reminder.repeat, String[].class)));
        // A new listener on every bind, so a recycled holder reports the id of the reminder bound
        // now, not of the one it showed before.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDoDelete(reminder.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, days;
        View delete;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.reminder_time);
            days = itemView.findViewById(R.id.reminder_days);
            delete = itemView.findViewById(R.id.reminder_delete);
        }
    }
}
